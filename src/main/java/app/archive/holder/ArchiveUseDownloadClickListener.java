/*
 * Click listener for an archive holder's action text that routes clicks through the TaskExecutor
 * around advice before handleClick runs. onClick pairs a new join point with this listener and the
 * view in an ArchiveDownloadClickCall. If the aspect proceeds, the closure calls handleClick. That
 * method either passes a complete archive to the holder's u5 or refreshes the row and calls G3.
 */
package app.archive.holder;

import android.view.View;
import android.widget.TextView;

import com.dalbera.archive.R;

import app.aspect.TaskExecutor;
import app.util.ToastUtils;

import archive.helper.action.ArchiveFiles;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ArchiveUseDownloadClickListener implements View.OnClickListener {

    public final ArchiveBaseItemHolder holder;
    public final TextView textView;

    public ArchiveUseDownloadClickListener(ArchiveBaseItemHolder holder, TextView textView) {
        this.holder = holder;
        this.textView = textView;
    }

    /**
     * Does nothing when no archive is bound. For an incomplete archive, a selected view gets the
     * deleted-file toast and the download text; updateActionText selects the view only for
     * complete archives.
     */
    public static final void handleClick(ArchiveUseDownloadClickListener archiveUseDownloadClickListener, View view, JoinPoint joinPoint) throws NoSuchMethodException {
        if (archiveUseDownloadClickListener.holder.archive == null) {
            return;
        }

        if (ArchiveFiles.isArchiveComplete(archiveUseDownloadClickListener.holder.archive)) {
            archiveUseDownloadClickListener.holder.u5(archiveUseDownloadClickListener.holder.getContext(), archiveUseDownloadClickListener.holder.archive);
        } else {
            if (view.isSelected()) {
                ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_vs_archive_file_be_del);
                archiveUseDownloadClickListener.textView.setText(R.string.playmods_text_vs_archive_down);
            }
            // bindArchiveInfo reruns updateActionText. When the holder has an action view, that
            // deselects it and installs a new listener in place of this one, before G3 runs.
            archiveUseDownloadClickListener.holder.bindArchiveInfo();
            archiveUseDownloadClickListener.holder.G3(archiveUseDownloadClickListener.holder.getContext(), archiveUseDownloadClickListener.holder.archive);
        }
    }

    static {
        // Runs before any onClick. sJoinPoint must stay without an initializer, or that
        // initializer would reset the value made here.
        initJoinPoint();
    }

    private static JoinPoint.StaticPart sJoinPoint;

    private static void initJoinPoint() {

        Factory joinPoint = new Factory("ArchiveBaseItemHolder.java", ArchiveUseDownloadClickListener.class);
        sJoinPoint = joinPoint.makeSJP(
                "method-execution",
                joinPoint.makeMethodSig(
                        "1",
                        "onClick",
                        "com.dalbera.archive.adapter.ArchiveBaseItemHolder$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                39);

    }

    @Override
    public void onClick(View view) {
        try {
            // Throwables from the advice are rethrown unchanged through sneakyThrow, because
            // onClick can declare no checked exceptions.
            JoinPoint joinPoint = Factory.makeJP(sJoinPoint, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new ArchiveDownloadClickCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
