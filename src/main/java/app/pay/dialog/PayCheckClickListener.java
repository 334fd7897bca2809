/*
 * Click handler for the question text of PayCheckDialog, routed through AspectJ around advice:
 * onClick wraps itself, the view and a JoinPoint in a PayCheckClickWrapper for
 * TaskExecutor.aroundOnClick, and the wrapper's run calls onClickAdvice.
 */
package app.pay.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.pay.fragment.PayFeedbackFragment;

public class PayCheckClickListener implements android.view.View.OnClickListener {
    /**
     * Shared static part, built once when the class loads.
     */
    private static JoinPoint.StaticPart joinPoint;
    public final PayCheckDialog dialog;

    static {
        initJoinPoint();
    }

    public PayCheckClickListener(PayCheckDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoint() {
        Factory factory;
        joinPoint = (factory = new Factory("DlgPayCheck.java", PayCheckClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.dlg.DlgPayCheck$1", "android.view.View", "v", "",
                "void"), 27);
    }

    public static final void onClickAdvice(PayCheckClickListener this_, View v, JoinPoint joinPoint) {
        // Opens the feedback fragment with the dialog's context and leaves the dialog open.
        PayFeedbackFragment.start(PayCheckDialog.getDialogContext(this_.dialog));
    }

    @Override
    public void onClick(android.view.View v) {
        try {
            // the click body runs through the aspect's around advice
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] args_ = new Object[]{this, v, makeJP};
            executor.aroundOnClick(new PayCheckClickWrapper(args_).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the Throwable unchanged, checked or not, so nothing gets
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
