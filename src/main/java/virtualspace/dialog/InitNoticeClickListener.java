/*
 * Handles taps on the init notice dialog's single button. onClick builds an AspectJ join point and
 * passes it to TaskExecutor.aroundOnClick inside an InitNoticeClickInvoker closure, together with
 * this listener and the view. The closure's run method calls handleClick, which reports
 * onCancelled through the dialog and then dismisses it.
 */
package virtualspace.dialog;

import android.view.View;

import app.aspect.TaskExecutor;

public class InitNoticeClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    public final InitNoticeDialog dialog;

    static {
        initJoinPoints();
    }

    public InitNoticeClickListener(InitNoticeDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory joinPointFactory = new org.aspectj.runtime.reflect.Factory("DlgVSInitNotice.java", InitNoticeClickListener.class);
        // The static part is built once per class and reused for every click.
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSInitNotice$1", "android.view.View", "v", "", "void"), 40);
    }

    public static final void handleClick(InitNoticeClickListener listener, View v, org.aspectj.lang.JoinPoint pjp) {
        // InitNoticeDialog forwards onCancelled to its PlaybackListener only when one is set; the
        // callback runs before dismiss.
        listener.dialog.onCancelled();
        listener.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            // the click is handed to the aspect, which runs handleClick
            org.aspectj.lang.JoinPoint advice = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            // InitNoticeClickInvoker.run reads the listener, the view and the join point at
            // indexes 0, 1 and 2, so this order must not change.
            Object[] args = new Object[]{this, view, advice};
            taskExecutor.aroundOnClick(new InitNoticeClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Rethrows any Throwable without wrapping; T is erased, so checked exceptions get through
     * undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
