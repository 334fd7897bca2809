package app.dialog.archive;

import android.view.View;

import app.plugin.common.config.TaskExecutor;

/**
 * Click handler for the RW type text; it mirrors the JZ listener but drives the RW stepper.
 */
public class UploadTypeRwClickListener implements View.OnClickListener {
    public final DlgArchiveUploadTypeYH dialog;

    public UploadTypeRwClickListener(DlgArchiveUploadTypeYH dialog) {
        this.dialog = dialog;
    }

    private static n1.a.b.c.b clickJoinPoint;

    private static void initJoinPoint() {
        n1.a.c.c.e factory = new n1.a.c.c.e("DlgArchiveUploadTypeYH.java", UploadTypeRwClickListener.class);
        // Created once per class load in the static block and reused for every click.
        clickJoinPoint = factory.H("method-execution", factory.E("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.archive.DlgArchiveUploadTypeYH$2", "android.view.View", "v", "", "void"), 57);
    }

    /**
     * Flips the selection, then sets RW stepper visibility from the new state: VISIBLE if
     * selected, GONE otherwise.
     */
    public static final void toggleRwSelection(UploadTypeRwClickListener listener, View v, n1.a.b.c thisJoinPoint) {
        v.setSelected(!v.isSelected());
        if (v.isSelected()) {
            DlgArchiveUploadTypeYH.getBinding(listener.dialog).rwChoice.rootView.setVisibility(View.VISIBLE);
        } else {
            DlgArchiveUploadTypeYH.getBinding(listener.dialog).rwChoice.rootView.setVisibility(View.GONE);
        }
    }

    // 点击交由 TaskExecutor 调度，实际处理在 toggleRwSelection
    @Override
    public void onClick(View v) {
        // The handler itself runs through TaskExecutor via UploadTypeRwClickInvoker; exceptions
        // are rethrown unwrapped.
        try {
            n1.a.b.c point = n1.a.c.c.e.w(clickJoinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] args = new Object[]{
                    this, v, point
            };
            executor.execute(new UploadTypeRwClickInvoker(args).e(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        initJoinPoint();
    }
}
