package app.dialog.archive;

import android.view.View;

import app.plugin.common.config.TaskExecutor;

/**
 * Click handler for the JZ type text; it toggles the selection and shows or hides the JZ stepper.
 */
public class UploadTypeJzClickListener implements View.OnClickListener {

    public final DlgArchiveUploadTypeYH dialog;

    public UploadTypeJzClickListener(DlgArchiveUploadTypeYH dialog) {
        this.dialog = dialog;
    }

    private static n1.a.b.c.b clickJoinPoint;

    private static void initJoinPoint() {
        n1.a.c.c.e factory = new n1.a.c.c.e("DlgArchiveUploadTypeYH.java", UploadTypeJzClickListener.class);
        // The join point is built once in the static initializer and shared by all instances.
        clickJoinPoint = factory.H("method-execution", factory.E("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.archive.DlgArchiveUploadTypeYH$1", "android.view.View", "v", "", "void"), 45);
    }

    /**
     * The view's selected state is flipped first, and the stepper visibility then follows the new
     * state.
     */
    public static final void toggleJzSelection(UploadTypeJzClickListener listener, View v, n1.a.b.c thisJoinPoint) {
        v.setSelected(!v.isSelected());
        if (v.isSelected()) {
            DlgArchiveUploadTypeYH.getBinding(listener.dialog).jzChoice.rootView.setVisibility(View.VISIBLE);
        } else {
            DlgArchiveUploadTypeYH.getBinding(listener.dialog).jzChoice.rootView.setVisibility(View.GONE);
        }
    }

    // 点击交由 TaskExecutor 调度，实际处理在 toggleJzSelection
    @Override
    public void onClick(View v) {
        // Any Throwable, checked ones included, is rethrown unchanged through rethrowUnchecked,
        // without wrapping.
        try {
            n1.a.b.c point = n1.a.c.c.e.w(clickJoinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] args = new Object[]{
                    this, v, point
            };
            executor.execute(new UploadTypeJzClickInvoker(args).e(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Generic cast trick: this lets a checked exception be thrown from a method that declares
     * none.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        initJoinPoint();
    }
}
