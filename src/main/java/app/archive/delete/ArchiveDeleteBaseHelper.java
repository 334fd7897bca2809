/*
 * Deletes a game's saved archive data inside the virtual space. startDelete builds an UnzipTask,
 * reads the game's archive config file, turns it into one of three rule kinds chosen by task.mode
 * and stores it in a matching task field. onConfigReady then asks the subclass isApplicable. If it
 * agrees, scheduleDelete posts the progress dialog to the main thread, and a cached executor has
 * the subclass collectPaths fill task.targetPaths before deleteArchive removes them.
 * task.isFinished is shared with the dialog's cancel button and is checked before collection and
 * before deletion, and every finished run toasts and calls the listener's onDownloadSuc.
 */
package app.archive.delete;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnArchiveActionListener;

import app.util.ExecutorManager;
import app.util.GameLog;
import app.download.task.model.GameInfo2;
import app.download.task.unzip.UnzipTask;
import app.clean.rule.CleanRule;
import app.clean.rule.FileRule;
import app.clean.rule.RuleBase;
import app.clean.rule.ScanRule;
import virtualspace.dialog.BaseAlertDialog;
import app.archive2.ArchiveCategory;
import app.archive2.ArchiveType;
import app.archive.download2.ArchiveHelper;
import app.config7.LightPlayCache;
import app.install.preinstall.AppInfoStore;
import app.install.preinstall.VirtualAppConfigStore;
import app.host.util.AssetFileUtils;
import app.host.util.FileUtils;
import app.host.util.PathUtils;
import app.host.util.ThreadUtils;
import app.host.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

/**
 * Subclasses decide which rule field they need through isApplicable and what to remove through
 * collectPaths, and the base class drives the rest of the flow.
 */
public abstract class ArchiveDeleteBaseHelper<T> extends ArchiveHelper<T> {

    public static final String TAG = "b";

    /**
     * Static bridge that DeleteDialogRunnable uses to show the progress dialog through the
     * inherited showDialog.
     */
    public static void runWithContext(ArchiveDeleteBaseHelper helper, Context context, BaseAlertDialog dialog) {
        helper.showDialog(context, dialog);
    }

    /**
     * Static bridge for the inherited pollProgress, which DeleteDialogRunnable calls right after
     * the dialog is shown.
     */
    public static void dispatchTask(ArchiveDeleteBaseHelper helper, UnzipTask task) {
        helper.pollProgress(task);
    }

    private void prepare(final UnzipTask task) {
        loadArchiveData(task);
    }

    /**
     * Any failure while reading the config is swallowed. If it happens before a rule is built, no
     * rule field is set, isApplicable returns false and the run only reports completion.
     */
    private void loadArchiveData(final UnzipTask task) {
        String text = null;
        RuleBase rule = null;
        try {
            File file = PathUtils.getArchiveConfigFile(task.activity, task.sourceName);
            text = AssetFileUtils.readFileWithNewlines(file);
            // 根据存档类型选择规则
            int archiveType = task.mode;
            // Mode 2 gives ScanRule, mode 1 gives FileRule, and any other value, including 0 or
            // negatives, gives CleanRule.
            if (2 == archiveType) {
                rule = new ScanRule();
            } else if (1 == archiveType) {
                rule = new FileRule();
            } else {
                rule = new CleanRule();
            }
            try {
                // Text that is not valid JSON is not treated as fatal: the rule keeps the raw text
                // through setText instead.
                rule.load(new JSONObject(text));
            } catch (Exception e) {
                rule.setText(text);
            }
        } catch (Exception e) {

        }
        // Each rule kind goes to its own task field, and each subclass's isApplicable checks only
        // one of them. For example, mode 1 fills unzipCallback, which only ArchiveDirDeleteHelper
        // accepts.
        if (rule != null) {
            if (rule instanceof ScanRule) {
                task.unzipHelper = (ScanRule) rule;
            } else if (rule instanceof FileRule) {
                task.unzipCallback = (FileRule) rule;
            } else if (rule instanceof CleanRule) {
                task.unzipStep = (CleanRule) rule;
            }
        }
        // This is set even when reading the config failed, so subclasses can always read
        // unzipState.
        task.unzipState = new GameInfo2();
        // A game with a redirect folder keeps its sdcard files in the virtual sdcard.
        task.unzipState.redirecteGameFile = TextUtils.isEmpty(VirtualAppConfigStore.getVirtualAppConfig(task.sourceName).redirectDir)
                ? GameInfo2.FLAG_DISABLED : GameInfo2.FLAG_ENABLED;
        onConfigReady(task);
    }

    @Override
    public void onConfigReady(UnzipTask task) {
        // When the rule this helper needs is absent, nothing is deleted, but the finish toast and
        // the listener's success callback still fire.
        if (isApplicable(task)) {
            scheduleDelete(task);
        } else {
            onDeleteFinished(task);
        }
    }


    public void deleteArchive(UnzipTask task) {
        // readBytes holds the total number of collected paths and readCount counts each processed
        // one, giving a done-out-of-total pair on the task.
        task.readBytes = task.targetPaths.size();
        // A cancel that arrives after collection stops the run here, before any deletion and
        // without the finish callback.
        if (task.isFinished) {
            return;
        }
        if (!task.targetPaths.isEmpty()) {
            for (String deletePath : task.targetPaths) {
                GameLog.infoAll(TAG, "deleteArchive", deletePath);
                File file = new File(deletePath);
                // Directories go recursively. The result of file.delete is ignored, so a path that
                // could not be removed still counts as processed.
                if (file.isDirectory()) {
                    FileUtils.deleteRecursively(file);
                } else {
                    file.delete();
                }
                task.readCount++;
            }
        }
        // Called on the executor thread that ran collectPaths.
        onDeleteFinished(task);
    }

    /**
     * Runs prepare on the caller's thread, config file read included. The archive type stored for
     * sourceName in LightPlayCache decides the rule kind.
     */
    public void startDelete(Activity activity, String sourceName, ArchiveCategory category, OnArchiveActionListener listener) {
        final UnzipTask task = new UnzipTask(sourceName);
        task.activity = activity;
        task.sourceName = sourceName;
        task.downloadType = category;
        task.useTypeValue = ArchiveType.TYPE_DELETE;
        task.mode = LightPlayCache.getInstance().getArchiveType(sourceName);
        task.actionListener = listener;
        prepare(task);
    }

    /**
     * Posts both the failure toast and task.finish to the main thread.
     */
    public void onDeleteFailed(final UnzipTask task) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.getInstance().showShortToast(R.string.toast_archive_delete_fail);
                task.finish();
            }
        });
    }

    /**
     * An exception thrown by the listener is caught and printed, so it does not escape into the
     * delete flow.
     */
    public void onDeleteFinished(final UnzipTask task) {
        ToastUtils.getInstance().showShortToast(R.string.toast_app_clear_data_finish);
        if (task.actionListener != null) {
            try {
                task.actionListener.onDownloadSuc();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Overwrites the archive config file for fileName with the text's bytes in the platform
     * default charset, creating parent folders first. Errors are ignored, and the stream is closed
     * in finally.
     */
    public void writeFile(String fileName, String text) {
        FileOutputStream writer = null;
        try {
            File file = PathUtils.getArchiveConfigFile(UIApp.getInstance(), fileName);
            file.getParentFile().mkdirs();
            if (!file.exists()) {
                file.createNewFile();
            }
            writer = new FileOutputStream(file);
            writer.write(text.getBytes());
        } catch (Exception e) {

        } finally {
            FileUtils.closeQuietly(writer);
        }
    }

    /**
     * isExtApp carries the ext-app flag that ArchiveFullDeleteHelper uses to choose the
     * sdcard root.
     */
    public void scheduleDelete(final UnzipTask task) {
        task.isExtApp = AppInfoStore.isExtApp(task.activity, task.sourceName);
        // The dialog is only posted and not waited for, so the check below runs at once on the
        // calling thread.
        ThreadUtils.runOnMainThread(new DeleteDialogRunnable(this, task));
        if (task.isFinished) {
            return;
        }
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                // Checked again because the cancel button can be pressed between posting and the
                // worker starting.
                if (task.isFinished) {
                    return;
                }
                collectPaths(task);
                deleteArchive(task);
            }
        });
    }

    /**
     * Runs on a worker thread and must add absolute paths to task.targetPaths, reading the rule
     * field that isApplicable checked.
     */
    public abstract void collectPaths(UnzipTask task);

    /**
     * Returns true when the config produced the rule kind this subclass handles.
     */
    public abstract boolean isApplicable(UnzipTask task);
}
