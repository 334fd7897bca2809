/*
 * Handles the copy-link click. The click goes through the click aspect as a ShareConfirmInvoker,
 * and when that closure runs, handleConfirmClick copies the share link through the dialog and
 * dismisses it. The join point's static part is created in the class initializer, before any click
 * can arrive.
 */
package app.dialog.share;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;

    public final ShareDialogBase dialog;

    public ConfirmClickListener(ShareDialogBase dlgShareIn) {
        this.dialog = dlgShareIn;
    }

    @Override
    public void onClick(View view) {
        try {
            // Argument order must match the casts in ShareConfirmInvoker.run; a Throwable raised
            // by the aspect reaches the caller unchanged through sneakyThrow.
            TaskExecutor.getInstance().aroundOnClick(new ShareConfirmInvoker(new Object[]{this,
                    view, Factory.makeJP(ConfirmClickListener.joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        ConfirmClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory idvjoinPointFactory = new Factory("DlgShareBase.java", ConfirmClickListener.class);
        ConfirmClickListener.joinPoint = idvjoinPointFactory.makeSJP("method-execution",
                idvjoinPointFactory.makeMethodSig("1",
                        "onClick",
                        "com.dalbera.android.dlg.share.DlgShareBase$3",
                        "android.view.View",
                        "v",
                        "",
                        "void"), 73);
    }

    public static final void handleConfirmClick(ConfirmClickListener listener, View view, JoinPoint idvjoinPoint) {
        // Hands shareUrl and shareKey to copyTextWithToast and dismisses the dialog.
        listener.dialog.reportAndDismiss();
        listener.dialog.dismiss();
    }

    // rethrows what the click aspect throws without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
