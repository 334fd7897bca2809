/*
 * Handles archive use for ScanRule archives, with a slot chooser shown before the archive is
 * applied. onArchiveReady shows the chooser, and a selection stores the chosen jzIndex and rwIndex
 * on the task before calling prepareUse. extractEntry then rewrites each entry's destination name
 * so that the task's humanSlot or buildingSlot number becomes the chosen index. showNoticeDialog
 * backs the running, success and installed notices with two icon resources. onFileExtracted caches
 * item properties for each extracted file.
 */
package app.archive.use2;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnDlgYHArchiveUseChoiceListener;

import app.archive.download2.ArchiveHelper;
import app.cache2.ItemPropsCache;
import app.clean.rule.ScanRule;
import app.dialog.archive.DlgArchiveYhNotice;
import app.dialog.archive.DlgYhArchiveUseChoice;
import app.download.task.unzip.UnzipTask;
import app.ui.helper.DialogManager;

import java.io.File;

public class YhArchiveUseHelper extends ArchiveUseBase<ScanRule>{

    private static volatile YhArchiveUseHelper instance;

    private static final String TAG15 = "j";

    private YhArchiveUseHelper(){}

    public static final YhArchiveUseHelper getInstance(){
        if(instance == null) {
            synchronized (YhArchiveUseHelper.class) {
                if (instance == null) {
                    instance = new YhArchiveUseHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void extractEntry(UnzipTask task) {
        // 解压目标文件
        String destName = null;
        boolean hasIndex = false;
        // Reset to -1, so indexes from an earlier call do not linger; they stay -1 when no keyword
        // matches.
        task.firstIndex = -1;
        task.secondIndex = -1;

        destName = task.destFile.getName();

        // An rwIndex of -1 means no choice was made; otherwise the first rw keyword found in the
        // name decides the rename.
        if(task.rwIndex > -1) {
            for(String key : task.unzipHelper.rwKeywords) {
                if(destName.contains(key)) {
                    // Example: keyword "k", humanSlot 1 and rwIndex 3 turn "k1.sav" into "k3.sav";
                    // a name that holds the keyword but not the keyword plus the slot is left as
                    // it is, yet still counts as matched.
                    destName = destName.replace(key + task.appTask.humanSlot, key + task.rwIndex);
                    // The renamed path stays in the same parent directory, and destFile itself is
                    // left unchanged.
                    task.destName =  new File(task.destFile.getParent(), destName).getAbsolutePath();
                    task.firstIndex = task.appTask.humanSlot;
                    task.secondIndex = task.rwIndex;
                    hasIndex = true;
                    break;
                }
            }
        }
        if(!hasIndex && task.jzIndex > -1) {//没有用掉人物槽替换标记，则用单机槽替换
            for(String key : task.unzipHelper.djKeywords) {
                if(destName.contains(key)) {
                    // Same rewrite with buildingSlot and jzIndex; only the first matching dj
                    // keyword applies.
                    destName = destName.replace(key + task.appTask.buildingSlot, key + task.jzIndex);
                    task.destName =  new File(task.destFile.getParent(), destName).getAbsolutePath();
                    task.firstIndex = task.appTask.buildingSlot;
                    task.secondIndex = task.jzIndex;
                    break;
                }
            }
        }

        // The base extraction runs last, with task.destName already pointing at the renamed path
        // whenever a keyword matched.
        super.extractEntry(task);
    }

    /**
     * In this two-icon notice, cancel runs on the negative button, and the positive button runs
     * sure when it is set and then finishes the task.
     */
    public void showNoticeDialog(final UnzipTask task, final CharSequence content, final int cancelIcon, final int sureIcon, final Runnable cancel, final Runnable sure) {
        DlgArchiveYhNotice dialog = new DlgArchiveYhNotice(task.activity);
        dialog.setContent(content);
        dialog.setCancelIconRes(cancelIcon);
        dialog.setSureIconRes(sureIcon);
        dialog.setNegativeListener(new YhRunClickListener(this, cancel));
        dialog.setPositiveListener(new YhDoneClickListener(this, sure, task));
        showDialog(task.activity, dialog);
    }

    @Override
    public void onFileExtracted(UnzipTask task){
        // Called for each extracted file to cache item properties from the task.
        ItemPropsCache.cacheItemProps(task);
    }

    @Override
    public void showRunningDialog(UnzipTask task, Runnable cancelRunnable) {
        String appName = UIApp.getInstance().getInstallAppName(task.sourceName);
        // The wait-icon negative button runs cancelRunnable; the exit-game positive button just
        // finishes the task.
        showNoticeDialog(task, ArchiveHelper.getStringRes(R.string.dlg_vs_archive_notice_game_is_open, appName), R.drawable.dlg_vs_archive_yh_notice_wait,  R.drawable.dlg_vs_archive_yh_notice_exit_game, cancelRunnable, null);
    }

    @Override
    public void onArchiveReady(final UnzipTask task) {
        DlgYhArchiveUseChoice dialog = new DlgYhArchiveUseChoice(task.activity);
        dialog.setTypeInfo(task.unzipHelper);
        dialog.setArchive(task.appTask);
        // The positive button closes every dialog and finishes the task without using the archive.
        dialog.setPositiveListener(new YhUseClickListener(this, task));
        dialog.setListener(new OnDlgYHArchiveUseChoiceListener() {
            @Override
            public void onSelect(int djIndex, int rwIndex) {
                // Dismisses all of the activity's dialogs first, then stores the chosen indexes
                // before prepareUse, because extractEntry reads them.
                DialogManager.getInstance().dismissAll(task.activity);
                task.jzIndex = djIndex;
                task.rwIndex = rwIndex;
                YhArchiveUseHelper.this.prepareUse(task);
            }
        });
        showDialog(task.activity, dialog);
    }

    @Override
    public void onUseSuccess(final UnzipTask task) {
        // The wait-icon negative button launches the game; the start-game positive button only
        // finishes the task.
        showNoticeDialog(task, ArchiveHelper.getStringRes(R.string.dlg_vs_archive_use_success), R.drawable.dlg_vs_archive_yh_notice_wait,  R.drawable.dlg_vs_archive_yh_notice_start_game, new Runnable() {
            @Override
            public void run() {
                YhArchiveUseHelper.this.launchGame(task);
            }
        }, null);
    }

    @Override
    public void showInstalledDialog(final UnzipTask task) {
        // With zero icons, both buttons end with the task finished.
        showNoticeDialog(task, ArchiveHelper.getStringRes(R.string.dlg_vs_archive_notice_version_low), 0, 0, new Runnable() {
            @Override
            public void run() {
                task.finish();
            }
        }, null);
    }
}
