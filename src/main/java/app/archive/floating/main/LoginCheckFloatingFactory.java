/*
 * A floating icon whose docked state depends on FloatingWindowManager. expand() is overridden with
 * an empty body, so the base class's expand behavior is replaced by nothing.
 */
package app.archive.floating.main;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import app.tk.helper.FloatingWindowManager;
import gameplugin.floating.ui.FloatingIcon;
import gameplugin.floating.ui.PositionListener;

public class LoginCheckFloatingFactory extends FloatingIcon {
    public LoginCheckFloatingFactory(Context context, Handler handler, LayoutInflater mInflater, PositionListener positionListener) {
        super(context, handler, mInflater, positionListener);
    }

    @Override
    public boolean isDocked(Context context) {
        // The icon reports itself docked exactly when isTocaLifeInstalled() returns true. The
        // context argument is not used.
        return FloatingWindowManager.getInstance().isTocaLifeInstalled();
    }

    @Override
    public void expand() {
    }
}
