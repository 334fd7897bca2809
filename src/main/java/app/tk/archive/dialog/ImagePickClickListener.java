/*
 * Handles taps on the share dialog's image view. Each tap is wrapped as a join point and closure
 * and handed to TaskExecutor's around-click aspect, which decides whether handleClick runs.
 * handleClick starts image choosing unless the upload notice is already on screen.
 */
package app.tk.archive.dialog;

import android.view.View;

import app.aspect.TaskExecutor;
import app.ui.holder.ArchiveShareDialogHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImagePickClickListener implements View.OnClickListener {
    public final ArchiveShareDialog dialog;

    public ImagePickClickListener(ArchiveShareDialog dialog) {
        this.dialog = dialog;
    }

    static {
        initJoinPoints();
    }

    /**
     * Built once per class load and shared by every instance's onClick.
     */
    private static JoinPoint.StaticPart joinPoints;

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgTkArchiveShare.java", ImagePickClickListener.class);
        joinPoints = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.dialog.app.DlgTkArchiveShare$1", "android.view.View", "v", "", "void"), 58 //Line 58
        );
    }

    public final static void handleClick(ImagePickClickListener of, View view, JoinPoint joinPoint) throws Throwable {
        // After a preview has been chosen, ImagePickCallback shows uploadNotice, so taps on the
        // image are ignored from then on.
        if (((ArchiveShareDialogHolder) ArchiveShareDialog.getBindingForClick(of.dialog)).uploadNotice.isShown()) {
            return;
        }
        ArchiveShareDialog.startChooseImage(of.dialog);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint invocation = Factory.makeJP(joinPoints, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            // The order of these arguments is the order that ImagePickClickInvocation.run expects.
            Object[] args = new Object[]{this, v, invocation};
            ProceedingJoinPoint cast = new ImagePickClickInvocation(args).linkClosureAndJoinPoint(69648);
            executor.aroundOnClick(cast);
        } catch (Throwable any) {
            throw rethrow(any);
        }
    }

    /**
     * Throws the given Throwable as it is, checked or not, because the generic cast is unchecked.
     * onClick can therefore pass checked exceptions on without wrapping them. The RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
