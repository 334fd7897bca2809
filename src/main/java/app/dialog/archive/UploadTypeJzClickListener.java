/*
 * Handles clicks on the jz type toggle of DlgArchiveUploadTypeYH. onClick builds a join point from
 * the static part created at class load and packs itself, the view and that point into an
 * UploadTypeJzClickInvoker for TaskExecutor.aroundOnClick. Running the invoker reaches
 * toggleJzSelection, which flips the toggle and shows or hides the jz stepper to match.
 */
package app.dialog.archive;

import android.view.View;

import app.aspect.TaskExecutor;

public class UploadTypeJzClickListener implements View.OnClickListener {

    public final DlgArchiveUploadTypeYH dialog;

    public UploadTypeJzClickListener(DlgArchiveUploadTypeYH dialog) {
        this.dialog = dialog;
    }

    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint;

    /**
     * Called once from the static initializer, so clickJoinPoint exists before the first click.
     */
    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DlgArchiveUploadTypeYH.java", UploadTypeJzClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.archive.DlgArchiveUploadTypeYH$1", "android.view.View", "v", "", "void"), 45);
    }

    public static final void toggleJzSelection(UploadTypeJzClickListener listener, View v, org.aspectj.lang.JoinPoint thisJoinPoint) {
        v.setSelected(!v.isSelected());
        // The stepper's visibility follows the new selected state. When confirming, the dialog
        // then treats a deselected jz as index -1.
        if (v.isSelected()) {
            DlgArchiveUploadTypeYH.getBinding(listener.dialog).jzChoice.getRootView().setVisibility(View.VISIBLE);
        } else {
            DlgArchiveUploadTypeYH.getBinding(listener.dialog).jzChoice.getRootView().setVisibility(View.GONE);
        }
    }

    // 点击交由 TaskExecutor 调度，实际处理在 toggleJzSelection
    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] args = new Object[]{
                    this, v, point
            };
            executor.aroundOnClick(new UploadTypeJzClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * The cast to the inferred unchecked type lets checked throwables leave onClick unwrapped.
     * Because the method always throws, the caller's throw never runs.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        initJoinPoint();
    }
}
