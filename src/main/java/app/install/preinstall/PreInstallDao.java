/*
 * Reads and writes the pinned-app table behind AppPinContract.CONTENT_URI through the app's
 * ContentResolver, matching rows by package_name. The two query methods clear the Binder calling
 * identity around the query and restore it in finally; pin and unpin do not. Every method catches
 * its exceptions, so a failure shows up as null, false or a silent no-op instead of a thrown
 * error.
 */
package app.install.preinstall;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.provider.base.BaseProvider;

import app.download.task.info.PinnedInfoBean;
import app.storage3.JsonConstants;

public class PreInstallDao extends JsonConstants {
    public static PinnedInfoBean queryPinnedApp(String pkg) {
        // Clearing the identity makes the provider check this process's own permissions instead of
        // those of an incoming IPC caller; the finally block restores it even when the query
        // throws.
        long origId = Binder.clearCallingIdentity();
        PinnedInfoBean info = null;
        try {
            Uri uri = AppPinContract.CONTENT_URI;
            String selection = String.format("%s = ?", new Object[]{"package_name"});
            String[] selectionArgs = new String[]{pkg};
            ContentResolver resolver = UIApp.getInstance().getContentResolver();
            Cursor cursor = resolver.query(uri, null, selection, selectionArgs, null);
            // Only the first matching row is read; with no match, or after any exception, the
            // method returns null.
            if (cursor.moveToFirst()) {
                info = new PinnedInfoBean();
                info.packageName = pkg;
                info.pinTime = BaseProvider.getLongColumn(cursor, "pinned_time");
            }
            cursor.close();
        } catch (Exception e) {
        } finally {
            Binder.restoreCallingIdentity(origId);
        }
        return info;
    }

    /**
     * Writes one row with the ext default from JsonConstants; returns true whenever bulkInsert
     * does not throw, without checking the count it returns.
     */
    private static boolean insertPinned(String packageName, long pinnedTime) {
        Uri uri = AppPinContract.CONTENT_URI;
        try {
            ContentValues cv = new ContentValues();
            cv.put("package_name", packageName);
            cv.put("pinned_time", pinnedTime);
            cv.put("ext", emptyJson);
            ContentResolver resolver = UIApp.getInstance().getContentResolver();
            ContentValues[] values = new ContentValues[]{cv};
            resolver.bulkInsert(uri, values);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isPinned(String packageName) {
        long origId = Binder.clearCallingIdentity();
        boolean hasData = false;
        try {
            Uri uri = AppPinContract.CONTENT_URI;
            String selection = String.format("%s = ?", new Object[]{"package_name"});
            String[] selectionArgs = new String[]{packageName};
            ContentResolver resolver = UIApp.getInstance().getContentResolver();
            Cursor cursor = resolver.query(uri, null, selection, selectionArgs, null);
            // moveToFirst is true exactly when at least one row matches the package name.
            hasData = cursor.moveToFirst();
            cursor.close();
        } catch (Exception e) {
        } finally {
            Binder.restoreCallingIdentity(origId);
        }
        return hasData;
    }

    public static final void unpin(String packageName) {
        try {
            // Null or empty names return before any delete is issued.
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            Uri uri = AppPinContract.CONTENT_URI;
            String format = String.format("%s= ?", new Object[]{"package_name"});
            String str = String.valueOf(packageName);
            UIApp.getInstance().getContentResolver().delete(uri, format, new String[]{str});
        } catch (Exception e) {
        }
    }

    public static boolean pin(String packageName, long pinTime) {
        // False for a null or empty name without touching the provider; otherwise the result of
        // insertPinned.
        return (TextUtils.isEmpty(packageName) || !insertPinned(packageName, pinTime)) ? false : true;
    }
}
