/*
 * Runs the dialogs and the file cleanup for using an archive whose unzip callback is a FileRule.
 * When the archive header is read, onHeaderRead resolves include and exclude paths under external
 * storage, and deleteFilesExcept removes everything under the include paths that is not excluded.
 * The running, ready, success and installed callbacks each build a message and pass it to
 * showNoticeDialog. That method wires the negative button to one Runnable, and the positive button
 * to another Runnable followed by task.finish(). The shared singleton holds no per-task state, so
 * every call takes what it needs from its UnzipTask argument.
 */
package app.archive.use2;

import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.archive.download2.ArchiveHelper;
import app.clean.rule.FileRule;
import app.dialog.archive.DlgArchiveTkNotice;
import app.download.task.unzip.UnzipTask;
import app.ui.helper.ContextUtils;

import java.io.File;
import java.util.HashSet;
import java.util.List;

public class StkArchiveUseHelper extends ArchiveUseBase<FileRule>{

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile StkArchiveUseHelper instance;

    private StkArchiveUseHelper(){}

    /**
     * Checks once without the lock for the common case and again inside it, so two racing threads
     * create only one instance.
     */
    public static final StkArchiveUseHelper getInstance(){
        if(instance == null) {
            synchronized (StkArchiveUseHelper.class) {
                if (instance == null) {
                    instance = new StkArchiveUseHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void onHeaderRead(UnzipTask task) {
        // The rule that lists which paths to clear is the task's unzip callback, typed here as
        // FileRule.
        FileRule rule = task.unzipCallback;

        // Every rule path is resolved against the external storage root and the task's virtual
        // storage path.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String packName = task.vStoragePath;
        List<String> onlyTargetFilePaths = rule.resolveIncludeFiles(true, root, packName);
        List<String> onlyTargetDirPaths = rule.resolveIncludeDirs(true, root, packName);
        HashSet<String> onlyExcludeFilePaths = rule.resolveExcludeFiles(true, root, packName);
        HashSet<String> onlyExcludeDirPaths = rule.resolveExcludeDirs(true, root, packName);

        //优先处理目录下的子文件
        for(String path : onlyTargetDirPaths) {
            // Each include directory is walked recursively, and a directory that still holds an
            // excluded entry afterwards survives because it is not empty.
            File onlyTargetDir = new File(path);
            deleteFilesExcept(onlyTargetDir, onlyExcludeDirPaths, onlyExcludeFilePaths);
        }

        for(String path : onlyTargetFilePaths) {
            File onlyTargetFile = new File(path);
            // An include path naming a plain file is deleted unless it is in the exclude file set
            // or starts with an excluded directory path.
            deleteFilesExcept(onlyTargetFile, onlyExcludeDirPaths, onlyExcludeFilePaths);
        }
    }

    /**
     * 递归删除不需要保存的文件和文件夹
     */
    public void deleteFilesExcept(File targetFile, HashSet<String> targetDirPaths, HashSet<String> targetFilePaths) {
        // Missing paths are skipped, so include entries absent from disk cost nothing.
        if(!targetFile.exists())return ;

        String path = targetFile.getAbsolutePath();

        //匹配路径
        for(String dirPath : targetDirPaths) {
            // This is a plain string prefix test: with "/s/a" excluded, "/s/a/x" is kept, and so
            // is "/s/ab", because it starts with the same characters.
            if(path.startsWith(dirPath)) return ; //符合要求的目录，直接退出不删
        }

        // Files are excluded only by exact equality of the absolute path, unlike directories.
        if(targetFilePaths.contains(path)) return ; //符合要求的文件，直接退出不删

        if(targetFile.isDirectory()) {
            //目录下的所有文件及目录数组
            File[] list = targetFile.listFiles();
            // A null listing leaves the directory in place.
            if(list == null) return ;
            // An already empty directory returns here and is not deleted; only directories emptied
            // by this walk are removed below.
            if(list.length == 0) return ;
            //递归删除子文件
            for(File f : list) {
                deleteFilesExcept(f, targetDirPaths, targetFilePaths);
            }
            //检查当前目录下的文件有没有全删干净
            list = targetFile.listFiles();
            // Listed again after the recursion, because children that were kept or failed to
            // delete keep the directory; only an empty or unlistable directory is deleted.
            if(list == null) targetFile.delete();
            else {
                if(list.length == 0) targetFile.delete();
            }
        }else {
            // The result of delete is ignored; a file that cannot be removed stays and keeps its
            // parent directory alive.
            targetFile.delete();
        }
    }

    /**
     * The caller picks the icon and background resources; cancelRunnable runs on the negative
     * button, while the positive button runs sureRunnable when it is not null and then finishes
     * the task.
     */
    public void showNoticeDialog(final UnzipTask task, CharSequence content, int cancelIcon, int cancelBgIcon, int sureIcon, int sureBgIcon, final Runnable cancelRunnable, final Runnable sureRunnable) {
        DlgArchiveTkNotice dialog = new DlgArchiveTkNotice(task.activity);
        dialog.setContent(content);
        dialog.setCancelIconRes(cancelIcon);
        dialog.setCancelBgRes(cancelBgIcon);
        dialog.setSureIconRes(sureIcon);
        dialog.setSureBgRes(sureBgIcon);
        dialog.setNegativeListener(new StkUseRunClickListener(this, cancelRunnable));
        dialog.setPositiveListener(new StkUseDoneClickListener(this, sureRunnable, task));
        showDialog(task.activity, dialog);
    }

    @Override
    public void showRunningDialog(UnzipTask task, Runnable cancelRunnable) {
        // The display name of the installed app is looked up from the task's source name for the
        // message.
        String appName = UIApp.getInstance().getInstallAppName(task.sourceName);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int start = 0;
        int end = 0;

        builder.append(ArchiveHelper.getStringRes(R.string.dlg_vs_archive_notice_game_is_open, appName));
        builder.append("\n\n");

        // start and end bracket only the text just appended, so the span covers exactly that
        // sentence.
        start = builder.length();
        builder.append(ArchiveHelper.getStringRes(R.string.dlg_vs_archive_notice_game_is_open_2));
        end = builder.length();
        ContextUtils.setSpan(builder, new ForegroundColorSpan(0xFF0055FF), start, end);

        // All four icon ids are 0 and the positive action is null, so the positive button only
        // finishes the task while the negative one runs cancelRunnable.
        showNoticeDialog(task, builder, 0, 0, 0, 0 , cancelRunnable, null);
    }

    @Override
    public void onArchiveReady(final UnzipTask task) {
        // The message alternates plain resource text with highlighted parts: the archive name and
        // the texts of resources 3 and 5, then a blank line and the highlighted second game-open
        // line.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int start = 0;
        int end = 0;

        builder.append(ArchiveHelper.getStringRes(R.string.dlg_vs_archive_use_notice_1));
        start = builder.length();
        builder.append(task.appTask.archiveName);
        end = builder.length();
        ContextUtils.setSpan(builder, new ForegroundColorSpan(0xFF0055FF), start, end);
        builder.append(ArchiveHelper.getStringRes(R.string.dlg_vs_archive_use_notice_2));

        start = builder.length();
        builder.append(ArchiveHelper.getStringRes(R.string.dlg_vs_archive_use_notice_3));
        end = builder.length();
        ContextUtils.setSpan(builder, new ForegroundColorSpan(0xFF0055FF), start, end);
        builder.append(ArchiveHelper.getStringRes(R.string.dlg_vs_archive_use_notice_4));

        start = builder.length();
        builder.append(ArchiveHelper.getStringRes(R.string.dlg_vs_archive_use_notice_5));
        end = builder.length();
        ContextUtils.setSpan(builder, new ForegroundColorSpan(0xFF0055FF), start, end);
        builder.append(ArchiveHelper.getStringRes(R.string.dlg_vs_archive_use_notice_6));

        builder.append("\n\n");
        start = builder.length();
        builder.append(ArchiveHelper.getStringRes(R.string.dlg_vs_archive_notice_game_is_open_2));
        end = builder.length();
        ContextUtils.setSpan(builder, new ForegroundColorSpan(0xFF0055FF), start, end);

        // The negative button calls prepareUse for this task; the positive button has no action
        // and just finishes the task.
        showNoticeDialog(task, builder, 0, 0, 0, 0, new Runnable() {
            @Override
            public void run() {
                StkArchiveUseHelper.this.prepareUse(task);
            }
        }, null);
    }

    @Override
    public void onUseSuccess(final UnzipTask task) {
        // The negative button (wait icon on the left background) calls launchGame, and the
        // positive button (start-game icon on the right background) only finishes the task.
        showNoticeDialog(task, ArchiveHelper.getStringRes(R.string.dlg_vs_archive_use_success), R.drawable.icon_vs_dlg_archive_tk_wait, R.drawable.icon_vs_dlg_archive_tk_left, R.drawable.icon_vs_dlg_archive_tk_start_game, R.drawable.icon_vs_dlg_archive_tk_right, new Runnable() {
            @Override
            public void run() {
                StkArchiveUseHelper.this.launchGame(task);
            }
        }, null);
    }

    @Override
    public void showInstalledDialog(final UnzipTask task) {
        // The text is read straight from the activity's resources; either button ends with the
        // task finished, the negative one through its Runnable.
        showNoticeDialog(task, task.activity.getResources().getString(R.string.dlg_vs_archive_notice_version_low), 0, 0, 0, 0, new Runnable() {
            @Override
            public void run() {
                task.finish();
            }
        }, null);
    }
}
