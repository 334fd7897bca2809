/*
 * Maps the paths recorded in an unzip task onto the target game's virtual storage, and drives the
 * rest of that task's lifecycle. loadConfig asks ArchiveManager for the archive rules.
 * ConfigListener stores them on the task and then, through ConfigReadyRunnable or
 * ConfigFailRunnable on the main thread, calls onConfigReady or onConfigFail. Path resolution
 * reads the task's roots, unzipState and unzipStep, so the config must have loaded first.
 * pollProgress and decryptArchive work on the same task while it is being extracted.
 */
package app.archive.download2;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.archive.key.normal.NormalArchiveKeySource;
import app.archive.key.toca.TocaLifeKeySource;
import app.archive2.ArchiveManager;
import app.archive2.ArchiveType;
import app.cache2.ItemPropsCache;
import app.clean.rule.CleanRule;
import app.download.task.unzip.UnzipTask;
import app.host.util.ThreadUtils;
import app.host.util.ToastUtils;
import app.ui.helper.DialogManager;
import app.util.GameLog;
import virtualspace.dialog.BaseAlertDialog;

import java.io.File;

public class ArchiveHelper<T> {

    private static final String TAG = "b";

    /**
     * 解析出实际路径
     */
    public static String resolveRealPath(UnzipTask unzipTask, String archivePackage, String gamePackage) {
        // Names that already start with one of the task's four virtual roots are returned as they
        // are. Every other name is first rewritten by the sdcard rules and then matched against
        // the sdcard, Android/data and data/data forms.
        String destName = unzipTask.destName;
        if (destName.startsWith(unzipTask.dataUserPath)) {
            return destName;
        } else if (destName.startsWith(unzipTask.dataUserPathExt)) {
            return destName;
        } else if (destName.startsWith(unzipTask.vStorageRoot)) {
            return destName;
        } else if (destName.startsWith(unzipTask.vStoragePath)) {
            return destName;
        } else {
            // All branches below test the rule-rewritten name, while the log records both the
            // original and the rewritten one.
            destName = resolveSdcardPath(unzipTask, destName);
            GameLog.infoAll(TAG, "getRealName", unzipTask.destName, destName);
            // This is checked before the broader Android/data test, which would also match and
            // keep the sdcard prefix. substring(7) drops "sdcard/" or "/sdcard", so
            // "/sdcard/Android/data/a/f" becomes "/Android/data/a/f", which File then joins under
            // vStoragePath.
            if (destName.startsWith("/sdcard/Android/data/") || destName.startsWith("sdcard/Android/data/")) {
                String relativeName = replaceUserPath(destName.substring(7), archivePackage, gamePackage);
                return new File(unzipTask.vStoragePath, relativeName).getAbsolutePath();
            } else if (destName.contains("/Android/data") || destName.startsWith("Android/data/")) {
                String relativeName = replaceUserPath(destName, archivePackage, gamePackage);
                return new File(unzipTask.vStoragePath, relativeName).getAbsolutePath();
            } else if (destName.startsWith("/sdcard/") || destName.startsWith("sdcard/")) {
                // The root depends on unzipState: redirected storage uses the game's virtual
                // external directory, otherwise the device's real external storage is used.
                if (unzipTask.unzipState.isRedirected()) {
                    String relativeName = replaceUserPath(destName.substring(7), archivePackage, gamePackage);
                    return new File(UIApp.getInstance().getVExternalStorageDirectory(gamePackage), relativeName).getAbsolutePath();
                } else {
                    String relativeName = replaceUserPath(destName.substring(7), archivePackage, gamePackage);
                    return new File(Environment.getExternalStorageDirectory(), relativeName).getAbsolutePath();
                }
            } else if (destName.startsWith("/data/data/") || destName.startsWith("data/data/")) {
                boolean isExtApp = UIApp.getInstance().isExtApp(unzipTask.sourceName);
                // Cuts the data/data prefix so that the package part comes first:
                // "/data/data/com.g/files" gives "/com.g/files", and "data/data/com.g/files" gives
                // "com.g/files".
                String relativeName = destName.substring(10);
                // Removing length+1 characters drops the package and one separator, so the two
                // examples become "/files" and "files"; File joins either form under the chosen
                // directory.
                if (relativeName.startsWith(gamePackage) || relativeName.startsWith("/" + gamePackage)) {
                    relativeName = relativeName.substring(gamePackage.length() + 1);
                } else if (relativeName.startsWith(archivePackage) || relativeName.startsWith("/" + archivePackage)) {
                    relativeName = relativeName.substring(archivePackage.length() + 1);
                }
                // Apps flagged as ext by their source name go to the ext user directory in ext
                // mode and to the archive data directory otherwise; all other apps use the normal
                // data user directory.
                if (isExtApp) {
                    if (UIApp.getInstance().isExtMode()) {
                        return new File(UIApp.getInstance().getDataUserDirectoryExt(gamePackage), relativeName).getAbsolutePath();
                    } else {
                        return new File(UIApp.getInstance().getDataArchive(gamePackage), relativeName).getAbsolutePath();
                    }
                } else {
                    return new File(UIApp.getInstance().getDataUserDirectory(gamePackage), relativeName).getAbsolutePath();
                }
            }
        }
        // Names matching none of the forms, such as "files/save.dat", are returned as the sdcard
        // rules rewrote them.
        return destName;
    }

    /**
     * Applies the task's sdcard rule group: the first abandoned prefix that matches the
     * sdcard-relative name is replaced by the first include entry. The input comes back unchanged
     * when the name is not an sdcard or Android/data path, when there are no abandon entries, when
     * nothing matches, or when any lookup throws.
     */
    private static String resolveSdcardPath(UnzipTask unzipTask, String destName) {
        try {
            String sdcardName = null;
            if (destName.startsWith("/sdcard/Android/data/") || destName.startsWith("sdcard/Android/data/")) {
                sdcardName = destName.substring(7);
            } else if (destName.contains("/Android/data") || destName.startsWith("Android/data/")) {
                sdcardName = destName;
            } else if (destName.startsWith("/sdcard/") || destName.startsWith("sdcard/")) {
                sdcardName = destName.substring(7);
            }
            if (TextUtils.isEmpty(sdcardName)) {
                return destName;
            }

            CleanRule.RuleGroup sdcardRules = unzipTask.unzipStep.sdcardRules;
            if (sdcardRules.abandons.isEmpty()) {
                return destName;
            }

            // A %s in the include entry is filled with getPackageNameOr(sourceName); for example,
            // "Android/data/%s" with com.g gives "Android/data/com.g".
            String group = sdcardRules.includes.get(0);
            if (group.contains("%s")) {
                group = String.format(group, unzipTask.getPackageNameOr(unzipTask.sourceName));
            }
            for (String ss : sdcardRules.abandons) {
                if (sdcardName.startsWith(ss)) {
                    // Abandon entries are tried in list order. String.replace swaps every
                    // occurrence of the matched prefix, not only the leading one.
                    return sdcardName.replace(ss, group);
                }
            }
        } catch (Exception e) {
        }
        return destName;
    }

    public static String getStringRes(int resId, Object... args) {
        return UIApp.getInstance().getString(resId, args);
    }

    /**
     * Swaps the package folder under Android/data wherever it occurs: "Android/data/a.b/files"
     * with a.b to c.d becomes "Android/data/c.d/files". Names without that segment are returned
     * unchanged.
     */
    public static String replaceUserPath(String old, String oldPackage, String newPackage) {
        return old.replace(String.format("Android/data/%s/", oldPackage), String.format("Android/data/%s/", newPackage));
    }

    public void runOnMain(Runnable runnable) {
        ThreadUtils.runOnMainThread(runnable);
    }

    /**
     * Checks the task every 40 ms through the UI app's delayed queue and re-posts itself until
     * extraction ends; this chain alone keeps the progress view current.
     */
    public void pollProgress(final UnzipTask task) {
        UIApp.getInstance().postRunnableDelayed(new Runnable() {
            @Override
            public void run() {
                if (task.activity == null) {
                    return;
                }
                // A finished, failed or paused task is finished here, and polling stops.
                if (task.isFinished || task.isError || task.isPaused) {
                    task.finish();
                    return;
                }
                // Once all expected bytes are read (for example readCount 500 of readBytes 500) or
                // the task is stopped, the progress view is dismissed instead of updated.
                if (task.readCount >= task.readBytes || task.isFinished || task.isStopped) {
                    if (task.unzipProgress == null) {
                        return;
                    }
                    task.unzipProgress.dismiss();
                    return;
                }
                if (task.unzipProgress == null) {
                    return;
                }
                // Only this path reschedules, so updates continue exactly while the task runs and
                // its progress view exists.
                task.unzipProgress.updateProgress(task.readCount, task.readBytes);
                pollProgress(task);
            }
        }, 40);
    }

    /**
     * XORs the buffer in place with the key source that matches the task mode; since XOR is its
     * own inverse, the same call also reverses the change.
     */
    public void decryptArchive(UnzipTask task, byte[] bytes) {
        if (task.isModeTwo()) {
            XorCipher xorCipher = ItemPropsCache.getInstance();
            xorCipher.applyXor(bytes);
        } else if (task.isModeOne()) {
            XorCipher xorCipher = TocaLifeKeySource.getInstance();
            xorCipher.applyXor(bytes);
        } else {
            XorCipher xorCipher = NormalArchiveKeySource.getInstance();
            xorCipher.applyXor(bytes);
        }
    }

    public void showDialog(Context context, BaseAlertDialog dlg) {
        DialogManager.getInstance().addDialog(context, dlg);
    }

    /**
     * The result arrives later through ConfigListener, so the task's rule fields are set only once
     * onConfigReady runs.
     */
    public void loadConfig(UnzipTask unzipTask) {
        ArchiveManager.getInstance().fetchArchive(unzipTask.sourceName, new ConfigListener(this, unzipTask));
    }

    /**
     * Does nothing in this class; it runs on the main thread after the rules have been stored on
     * the task.
     */
    public void onConfigReady(UnzipTask unzipTask) {
    }

    public void onConfigFail(UnzipTask unzipTask) {
        // TYPE_DOWN and TYPE_USE each get their own message; any other useTypeValue, including
        // null, shows the upload message.
        if (ArchiveType.TYPE_DOWN.equals(unzipTask.useTypeValue)) {
            ToastUtils.getInstance().showShortToast(R.string.toast_archive_down_config_fail_for_down);
        } else if (ArchiveType.TYPE_USE.equals(unzipTask.useTypeValue)) {
            ToastUtils.getInstance().showShortToast(R.string.toast_archive_down_config_fail_for_use);
        } else {
            ToastUtils.getInstance().showShortToast(R.string.toast_archive_down_config_fail_for_upload);
        }
        // The task is finished after the toast, since no rules were loaded for it.
        unzipTask.finish();
    }


}
