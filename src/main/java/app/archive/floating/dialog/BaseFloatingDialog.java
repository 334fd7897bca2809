/*
 * A base for dialogs that close themselves when the screen is in portrait. Each view passed to
 * setContentView gets a global-layout listener that is never removed, so the check runs on every
 * layout pass of that view. The check dismisses the dialog when the display is taller than it is
 * wide, unless FloatingWindowManager's isTocaLifeInstalled() returns true.
 */
package app.archive.floating.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import app.dialog2.BaseAlertDialog;
import app.tk.helper.FloatingWindowManager;
import app.ui.holder.ViewBinder;

public abstract class BaseFloatingDialog<VB extends ViewBinder> extends BaseAlertDialog<VB> {

    public BaseFloatingDialog(Context context) {
        super(context);
        // The dialog can be dismissed with back or an outside touch, as well as by the portrait
        // check.
        setCancelable(true);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FloatingWindowManager helper = FloatingWindowManager.getInstance();
                if (helper.isTocaLifeInstalled()) return;
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                // A landscape or square display keeps the dialog. For example, 2340x1080 returns
                // here, while 1080x2340 falls through to dismiss().
                if (dm.widthPixels >= dm.heightPixels) return;
                dismiss();
            }
        });
    }
}
