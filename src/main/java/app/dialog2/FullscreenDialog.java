/*
 * Shows a fullscreen dialog whose window neither takes focus nor receives touches, and tracks how
 * the on-screen top of its keyboardView moves. Once the view is ready, a task posted every 300 ms
 * on the dialog's handler compares the current top with the last one stored in windowTop. It then
 * tells ListenerDispatcher to show or hide a tip.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.dalbera.lib.R;

import app.misc.ListenerDispatcher;
import app.ui.holder.PointDialogHolder;
import app.ui.helper.HandlerUtils;

public class FullscreenDialog extends BaseAlertDialog<PointDialogHolder> {
    private static final String TAG = FullscreenDialog.class.getSimpleName();

    /**
     * Last observed screen Y of keyboardView; 0 means no reading yet, so a reading of 0 only
     * re-initialises it.
     */
    private int windowTop = 0;

    public FullscreenDialog(Context context) {
        this(context, R.style.style_Dialog_Fullscreen);
        dlgBackground = false;
        setCanceledOnTouchOutside(false);
    }

    public FullscreenDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(false);
    }

    public void pollWindowPosition() {
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                int[] pos = new int[2];
                binding.keyboardView.getLocationOnScreen(pos);
                int currentTop = pos[1];
                if (windowTop == 0) {
                    //初始化
                    windowTop = currentTop;
                } else {
                    // Moving down hides the tip; moving up shows it with twice the rise, e.g.
                    // going from 900 to 600 passes 600.
                    if (windowTop != currentTop) {
                        //判断是显示还是隐藏的
                        if (windowTop < currentTop) {
                            //隐藏
                            ListenerDispatcher.getInstance().showTip(context, false, 0);
                        } else {
                            //显示
                            ListenerDispatcher.getInstance().showTip(context, true, (windowTop - currentTop) * 2);
                        }
                    }
                }
                windowTop = currentTop;
                // Reschedules itself, so polling goes on after each run.
                pollWindowPosition();
            }
        }, 300L);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onViewReady(View view) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pollWindowPosition();
    }
}
