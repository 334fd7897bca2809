/*
 * Click listener for the ad-free button of ShareToDownDialog. onClick builds a join point from the
 * static part that the static initializer prepares once. It packs itself, the clicked view and
 * that join point into a ShareToDownPayClickInvoker and passes it to TaskExecutor.aroundOnClick.
 * When that closure proceeds, onClickBody dismisses the dialog and opens the payment page through
 * ShareToDownDialog.openGooglePay.
 */
package app.dialog.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class PayClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    public final ShareToDownDialog dialog;

    static {
        initJoinPoints();
    }

    public PayClickListener(ShareToDownDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgShareToDown.java", PayClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.share.DlgShareToDown$1",
                "android.view.View", "v", "", "void"), 49);
    }

    public static final void onClickBody(PayClickListener listener, View v, JoinPoint joinPoint) throws Throwable {
        listener.dialog.dismiss();
        ShareToDownDialog.openGooglePay(listener.dialog);
    }

    // The click is handed to the task aspect, which runs onClickBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            // The order {listener, view, join point} must match the indexes that
            // ShareToDownPayClickInvoker.run casts.
            Object[] args = {this, v, joinPoint};
            executor.aroundOnClick(new ShareToDownPayClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
