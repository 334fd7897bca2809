package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

/**
 * Confirm button listener; the report is sent only when the click aspect's around advice proceeds.
 */
public class ReportConfirmClickListener implements View.OnClickListener{

    public final CommentReportDialog dialog;

    public ReportConfirmClickListener(CommentReportDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Real click body, called from ConfirmClickInvoker when the advice proceeds; v and joinPoint
     * are unused.
     */
    public static final void handleClick(ReportConfirmClickListener thiz, View v, JoinPoint joinPoint) {
        CommentReportDialog.performReport(thiz.dialog);
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the click aspect's around advice
            final JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new ConfirmClickInvoker(new Object[]{this, v, clickPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the advice unchanged, without wrapping it or declaring
            // it.
            throw sneakyThrow(throwable);
        }
    }

    private static JoinPoint.StaticPart joinPoint;

    static  {
        // The static join point must exist before the first onClick builds its runtime join point.
        initJoinPoints();
    }

    private static void initJoinPoints(){
        Factory factory = new Factory("DlgCommentReport.java", ReportConfirmClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.DlgCommentReport$2", "android.view.View", "v", "", "void"),
                54);
    }

    /**
     * Unchecked cast lets a checked Throwable escape onClick, whose signature declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
