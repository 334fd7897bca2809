/*
 * Click listener for the report form's submit button. onClick wraps the click in a join point and
 * a ReportClickInvoker closure for TaskExecutor.aroundOnClick. When the closure runs it calls
 * invokeReportClick, which hands control to the fragment's submitReport.
 */
package app.game.search.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReportClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;
    public final GameSearchReportFragment fragment;

    static {
        preClinit();
    }

    public ReportClickListener(GameSearchReportFragment fragment) {
        this.fragment = fragment;
    }

    private static void preClinit() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("GameSearchReportFragment.java", ReportClickListener.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.search.GameSearchReportFragment$1",
                                "android.view.View", "v", "", "void"), 36);
    }

    public static final void invokeReportClick(ReportClickListener listener, View view, JoinPoint point) {
        // No validation happens here; the empty-name check lives in submitReport.
        listener.fragment.submitReport();
    }

    @Override
    public void onClick(View v) {
        try {
            // The listener is both the this and the target, and the clicked view is the only
            // argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, point};
            executor.aroundOnClick(new ReportClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the executor are rethrown unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    // 不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
