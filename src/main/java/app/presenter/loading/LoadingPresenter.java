/*
 * Base floating window for the loading presenters. Its docked state comes from a global check in
 * FloatingWindowManager rather than from the window.
 */
package app.presenter.loading;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import app.tk.helper.FloatingWindowManager;
import gameplugin.floating.ui.FloatingWindow;
import gameplugin.floating.ui.PositionListener;

public abstract class LoadingPresenter extends FloatingWindow {
    public LoadingPresenter(Context context, Handler handler, LayoutInflater layoutInflater, PositionListener positionListener) {
        super(context, handler, layoutInflater, positionListener);
    }

    @Override
    public boolean isDocked(Context context) {
        // The context argument is ignored; every window gets the same singleton answer.
        return FloatingWindowManager.getInstance().isTocaLifeInstalled();
    }
}
