/*
 * Click listener for an archive holder's delete view that routes each click through the
 * TaskExecutor around advice. onClick builds a join point from the static part made at class load.
 * It wraps this listener, the view and that join point in an ArchiveDeleteClickCall and hands the
 * linked closure to aroundOnClick. The click logic in handleClick runs only if the advice
 * proceeds.
 */
package app.archive.holder;

import android.view.View;

import com.dalbera.archive.R;

import app.aspect.TaskExecutor;
import app.util.ToastUtils;

import archive.helper.action.ArchiveFiles;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ArchiveDeleteClickListener implements View.OnClickListener {

    public final ArchiveBaseItemHolder holder;
    public final View view;

    public ArchiveDeleteClickListener(ArchiveBaseItemHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    /**
     * Does nothing when no archive is bound. A complete archive goes to the holder's u5. Otherwise
     * a selected view shows the deleted-file toast and is deselected, then the holder rebinds its
     * views and calls G3.
     */
    public static final void handleClick(ArchiveDeleteClickListener archiveDeleteClickListener, View view, JoinPoint joinPoint) throws NoSuchMethodException {
        if (archiveDeleteClickListener.holder.archive == null) {
            return;
        }
        if (ArchiveFiles.isArchiveComplete(archiveDeleteClickListener.holder.archive)) {
            archiveDeleteClickListener.holder.u5(archiveDeleteClickListener.holder.getContext(), archiveDeleteClickListener.holder.archive);
        } else {
            if (view.isSelected()) {
                ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_vs_archive_file_be_del);
                archiveDeleteClickListener.view.setSelected(false);
            }
            archiveDeleteClickListener.holder.bindArchiveInfo();
            archiveDeleteClickListener.holder.G3(archiveDeleteClickListener.holder.getContext(), archiveDeleteClickListener.holder.archive);
        }
    }

    static {
        // sJoinPoint has no initializer, so the value set here is kept; adding one below this
        // block would overwrite it.
        initJoinPoint();
    }

    private static JoinPoint.StaticPart sJoinPoint;

    private static void initJoinPoint() {

        Factory joinPoint = new Factory("ArchiveBaseItemHolder.java", ArchiveDeleteClickListener.class);
        sJoinPoint = joinPoint.makeSJP(
                "method-execution",
                joinPoint.makeMethodSig(
                        "1",
                        "onClick",
                        "com.dalbera.archive.adapter.ArchiveBaseItemHolder$2",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                59);

    }

    @Override
    public void onClick(View view) {
        try {
            // Checked exceptions from the advice or from handleClick leave onClick unchecked
            // through sneakyThrow, because onClick cannot declare them.
            JoinPoint joinPoint = Factory.makeJP(sJoinPoint, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new ArchiveDeleteClickCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static
    <T extends Throwable> RuntimeException sneakyThrow(
            Throwable th) throws T {
        throw (T) th;
    }
}
