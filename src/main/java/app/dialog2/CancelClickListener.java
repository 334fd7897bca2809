package app.dialog2;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel-button listener that routes clicks through TaskExecutor before calling onCancelClick.
 */
public class CancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    public final BaseAlertDialog dialog;

    static {
        initStaticPart();
    }

    public CancelClickListener(BaseAlertDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticPart() {
        Factory factory;
        // The static part records the signature and source line that TaskExecutor receives through
        // the join point.
        onClickStaticPart = (factory = new Factory("BaseAlertDialog.java", CancelClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.dlg.BaseAlertDialog$4", "android.view.View", "v", "", "void"),
                272);
    }

    private static final void onClickBody(CancelClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.onCancelClick(v);
    }

    // the click only runs when the aspect lets it through; exceptions are swallowed
    private static final void onClickAround(CancelClickListener listener, View v, JoinPoint joinPoint, TaskExecutor aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // A click runs only if the aspect allows it; otherwise nothing happens, not even dismiss.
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
        // The join point is built on every click and cast to ProceedingJoinPoint for the around
        // handler.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, TaskExecutor.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
