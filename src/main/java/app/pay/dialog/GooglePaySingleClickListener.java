/*
 * Click handler for GooglePaySingleDialog whose work, in onClickAdvice, runs through AspectJ
 * around advice: onClick packs itself, the view and a JoinPoint into a GooglePaySingleClickWrapper
 * and hands it to TaskExecutor.aroundOnClick, and the wrapper's run calls onClickAdvice.
 */
package app.pay.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class GooglePaySingleClickListener implements android.view.View.OnClickListener {
    /**
     * Built once in the static initialiser and shared by every instance; each click makes a fresh
     * JoinPoint from it.
     */
    private static JoinPoint.StaticPart joinPoint;
    public final GooglePaySingleDialog dialog;

    static {
        initJoinPoint();
    }

    public GooglePaySingleClickListener(GooglePaySingleDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoint() {
        Factory factory;
        joinPoint = (factory = new Factory("DlgGooglePaySingle.java", GooglePaySingleClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.dlg.DlgGooglePaySingle$1", "android.view.View", "v",
                "", "void"), 67);
    }

    public static final void onClickAdvice(GooglePaySingleClickListener this_, View v, JoinPoint joinPoint) {
        // Dismisses before calling the listener, so the listener runs with the dialog already
        // closed; with no listener the click only closes it.
        this_.dialog.dismiss();
        if (GooglePaySingleDialog.getClickListener(this_.dialog) != null) {
            GooglePaySingleDialog.getClickListener(this_.dialog).onClick(v);
        }
    }

    @Override
    public void onClick(android.view.View v) {
        try {
            // the click body runs through the aspect's around advice
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] args_ = new Object[]{this, v, makeJP};
            executor.aroundOnClick(new GooglePaySingleClickWrapper(args_).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unwrapped, checked ones included; the unchecked cast erases to
     * Throwable, and the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
