/*
 * Helpers for archive files and app services. A cached archive's location is derived from its id
 * and URL, and its size is formatted for display and checked against the expected size. The
 * remaining methods keep no state and forward dialog, threading and fetch calls to the
 * DialogManager, ExecutorManager, LibApplication and Downloader singletons.
 */
package app.archive.util;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.app.LibApplication;

import app.dialog2.BaseAlertDialog;
import app.download4.Downloader;
import app.util.AppFileDirs;
import app.util.DialogManager;
import app.util.ExecutorManager;
import app.util.FileHashUtil;
import callback.TextCallback;

import java.io.Closeable;
import java.io.File;
import java.util.Locale;

public class ArchiveFileUtils {

    /**
     * Null is ignored, and any exception from close is printed and swallowed, so close failures do
     * not reach the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final File getArchiveFile(ArchiveBean archive) {
        // The id and URL together form the key, so the same id with a different URL maps to a
        // different hashed file.
        String cacheKey = archive.archiveId + "_" + archive.archiveUrl;
        String hashedKey = FileHashUtil.hash(cacheKey);
        return AppFileDirs.getInstance().getArchiveFile(hashedKey);
    }

    public static String formatSize(long archiveSize) {
        // Sizes above 100 KB (102400 bytes) are shown in MB and others in KB, both with two
        // decimals: 102400 gives 100.00K, 102401 gives 0.10M and 2097152 gives 2.00M.
        if (archiveSize > 100 * 1024) {
            return String.format(Locale.ENGLISH, "%.02fM", archiveSize * 1.0f / (1024 * 1024));
        } else {
            return String.format(Locale.ENGLISH, "%.02fK", archiveSize * 1.0f / (1024));
        }
    }

    public static boolean isArchiveComplete(ArchiveBean archive) {
        File file = getArchiveFile(archive);
        // A missing or empty file has length 0 and fails the first test; otherwise the length must
        // equal archiveSize exactly, so a partial or larger file is not complete.
        return file.length() > 0 && file.length() == archive.archiveSize;
    }

    public static void postDelayed(Runnable runnable, long delay) {
        LibApplication.instance.postDelayed(runnable, delay);
    }

    public void showDialog(Context context, BaseAlertDialog dialog) {
        DialogManager.getInstance().addDialog(context, dialog);
    }

    public void runInBackground(Runnable runnable) {
        ExecutorManager.getInstance().runCached(runnable);
    }

    public void dismissDialog(Context context) {
        DialogManager.getInstance().dismissAll(context);
    }

    public void runOnUi(Runnable runnable) {
        LibApplication.instance.postDelayed(runnable, 0);
    }

    public void fetchString(String url, TextCallback callback) {
        Downloader.fetchString(url, callback);
    }

    public void removeDialog(Context context, Class cla) {
        DialogManager.getInstance().dismissByClass(context, cla);
    }

    public void onBytesReceived(byte[] bytes) {
    }

    public <T extends BaseAlertDialog> T getDialog(Context context, Class cla) {
        return DialogManager.getInstance().findDialog(context, cla);
    }

    public void postDelayedOnUi(Runnable runnable, long delay) {
        LibApplication.instance.postDelayed(runnable, delay);
    }
}
