package app.dialog.archive;

import android.view.View;

import app.plugin.common.config.TaskExecutor;

/**
 * Click handler for the share toggle in DlgArchiveUploadCover; the description input is visible
 * only while the toggle is selected.
 */
public class ShareToggleClickListener implements View.OnClickListener {

    public final DlgArchiveUploadCover dialog;

    public ShareToggleClickListener(DlgArchiveUploadCover dialog) {
        this.dialog = dialog;
    }

    private static n1.a.b.c.b joinPoint;

    private static void initJoinPoint() {
        n1.a.c.c.e factory = new n1.a.c.c.e("DlgVSArchiveInput.java", ShareToggleClickListener.class);
        joinPoint = factory.H("method-execution", factory.E("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.archive.DlgVSArchiveInput$1", "android.view.View", "v", "", "void"), 98);
    }

    /**
     * Flips the selection, then shows or hides descInput to match it.
     */
    public static final void toggleShareVisibility(ShareToggleClickListener listener, View v, n1.a.b.c thisJoinPoint) {
        v.setSelected(!v.isSelected());
        DlgArchiveUploadCover.getBinding(listener.dialog).descInput.setVisibility(v.isSelected() ? View.VISIBLE : View.GONE);
    }

    // 点击交由 TaskExecutor 调度，实际处理在 toggleShareVisibility
    @Override
    public void onClick(View v) {
        // The actual handling is queued through ShareToggleClickInvoker on TaskExecutor; any
        // Throwable is rethrown as is.
        try {
            n1.a.b.c point = n1.a.c.c.e.w(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] args = new Object[]{
                    this, v, point
            };
            executor.execute(new ShareToggleClickInvoker(args).e(69648));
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
