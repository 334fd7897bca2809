package app.dialog2;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm-button listener that routes clicks through TaskExecutor before calling onConfirmClick.
 */
public class ConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    public final BaseAlertDialog dialog;

    static {
        initStaticPart();
    }

    public ConfirmClickListener(BaseAlertDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticPart() {
        Factory factory;
        // The static part records the signature and source line that TaskExecutor receives through
        // the join point.
        onClickStaticPart = (factory = new Factory("BaseAlertDialog.java", ConfirmClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.dlg.BaseAlertDialog$5", "android.view.View", "v", "", "void"),
                292);
    }

    private static final void onClickBody(ConfirmClickListener listener, View v, JoinPoint joinPoint) throws NoSuchMethodException {
        listener.dialog.onConfirmClick(v);
    }

    // the click only runs when the aspect lets it through; exceptions are swallowed
    private static final void onClickAround(ConfirmClickListener listener, View v, JoinPoint joinPoint, TaskExecutor aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The aspect decides from the join point's string form whether this click may run, so
        // blocked clicks do nothing.
        if (TaskExecutor.isClickAllowed(proceedingJoinPoint.getSignature().toString())) {
            try {
                onClickBody(listener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The join point is built on every click, and the same object is passed as both JoinPoint
        // and ProceedingJoinPoint.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, TaskExecutor.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
