/*
 * Handles taps on the share dialog's upload notice in the same way as the image listener: it
 * builds a join point and closure and hands them to TaskExecutor's around-click aspect. Unlike the
 * image listener, handleClick checks nothing and always starts image choosing. A tap on the notice
 * can therefore open the picker again after a preview is already shown.
 */
package app.tk.archive.dialog;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShareClickListener implements View.OnClickListener {

    public final ArchiveShareDialog dialog;

    public ShareClickListener(ArchiveShareDialog dialog) {
        this.dialog = dialog;
    }

    static {
        initJoinPoints();
    }

    private static JoinPoint.StaticPart joinPoints;

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgTkArchiveShare.java", ShareClickListener.class);
        // A static join point for onClick(View), built once when the class loads.
        joinPoints = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.dialog.app.DlgTkArchiveShare$2", "android.view.View", "v", "", "void"), 65 //Line 65
        );
    }

    public final static void handleClick(ShareClickListener of, View v, JoinPoint joinPoint) throws Throwable {
        ArchiveShareDialog.startChooseImage(of.dialog);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint invocation = Factory.makeJP(joinPoints, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            // The order of these arguments is the order that ShareClickInvocation.run expects.
            Object[] args = new Object[]{this, v, invocation};
            ProceedingJoinPoint cast = new ShareClickInvocation(args).linkClosureAndJoinPoint(69648);
            executor.aroundOnClick(cast);
        } catch (Throwable any) {
            throw rethrow(any);
        }
    }

    /**
     * Throws the given Throwable unwrapped, checked or not, through an unchecked generic cast. The
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
