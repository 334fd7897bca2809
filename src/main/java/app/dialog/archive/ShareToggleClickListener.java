/*
 * Handles clicks on the share toggle of the upload-cover dialog. onClick does not act directly: it
 * builds a join point from the static part created at class load and packs itself, the view and
 * that point into a ShareToggleClickInvoker. It hands the invoker to TaskExecutor.aroundOnClick,
 * whose run of the invoker reaches toggleShareVisibility. That method flips the toggle's selected
 * state and shows the description input only while the toggle is selected.
 */
package app.dialog.archive;

import android.view.View;

import app.aspect.TaskExecutor;

public class ShareToggleClickListener implements View.OnClickListener {

    public final DlgArchiveUploadCover dialog;

    public ShareToggleClickListener(DlgArchiveUploadCover dialog) {
        this.dialog = dialog;
    }

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    /**
     * Runs once from the static initializer, so joinPoint is set before any onClick builds a join
     * point from it.
     */
    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DlgVSArchiveInput.java", ShareToggleClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.archive.DlgVSArchiveInput$1", "android.view.View", "v", "", "void"), 98);
    }

    public static final void toggleShareVisibility(ShareToggleClickListener listener, View v, org.aspectj.lang.JoinPoint thisJoinPoint) {
        v.setSelected(!v.isSelected());
        DlgArchiveUploadCover.getBinding(listener.dialog).descInput.setVisibility(v.isSelected() ? View.VISIBLE : View.GONE);
    }

    // 点击交由 TaskExecutor 调度，实际处理在 toggleShareVisibility
    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] args = new Object[]{
                    this, v, point
            };
            executor.aroundOnClick(new ShareToggleClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * The cast to the inferred unchecked type lets any Throwable, checked ones included, leave
     * onClick unwrapped. The method always throws, so the caller's throw is never reached.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        initJoinPoint();
    }

}
