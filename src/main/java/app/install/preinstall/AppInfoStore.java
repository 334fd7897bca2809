/*
 * Reads and writes one row per package in the app_info table through the content resolver at
 * AppInfoContract.CONTENT_URI. The setters do a read-modify-write: loadAppInfo fetches the whole
 * record, one field is changed, and saveAppInfo writes every column back with a one-element
 * bulkInsert. Queries run with the Binder calling identity cleared and then restored in finally.
 * Failures are caught and printed, so callers get a default bean, false, or no change instead of
 * an exception.
 */
package app.install.preinstall;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.provider.base.BaseProvider;

import app.download.task.info.AppInfoBean;
import app.storage3.JsonConstants;

public class AppInfoStore extends JsonConstants {

    private static final String TAG = "b";

    /**
     * Always returns a new bean. isSuccess is set true only when a row matches; with no row or an
     * exception, the bean's own defaults are returned.
     */
    public static AppInfoBean loadAppInfo(Context context, String packageName) {
        AppInfoBean appInfoBean = new AppInfoBean();
        // The query runs under this process's identity rather than that of an incoming IPC caller.
        // The finally block restores the old identity even when the query throws.
        long oldId = Binder.clearCallingIdentity();
        try {
            Uri uri = AppInfoContract.CONTENT_URI;
            String where = String.format("%s = ?", AppInfoContract.COLUMN_PACKAGE_NAME);
            String[] params = new String[]{packageName};
            Cursor cursor = context.getContentResolver().query(uri, null, where, params, null);
            if (cursor.moveToFirst()) {
                // is_64 is stored as an int, and only the value 1 maps to true.
                appInfoBean.is64 = BaseProvider.getIntColumn(cursor, AppInfoContract.COLUMN_IS_64) == 1;
                appInfoBean.name = BaseProvider.getStringColumn(cursor, AppInfoContract.COLUMN_APP_NAME);
                appInfoBean.openTime = BaseProvider.getLongColumn(cursor, AppInfoContract.COLUMN_APP_TIME);
                appInfoBean.isSuccess = true;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Binder.restoreCallingIdentity(oldId);
        }
        return appInfoBean;
    }

    /**
     * Returns the bean's default name when no row exists.
     */
    public static String getAppName(Context context, String packageName) {
        return loadAppInfo(context, packageName).name;
    }

    public static long getAppTime(Context context, String packageName) {
        return loadAppInfo(context, packageName).openTime;
    }

    /**
     * is64 is recomputed from isExtApp on every save, overwriting the loaded value, and ext is
     * always written as emptyJson.
     */
    private static void saveAppInfo(Context context, String packageName, AppInfoBean appInfoBean) {
        try {
            Uri uri = AppInfoContract.CONTENT_URI;
            appInfoBean.is64 = UIApp.getInstance().isExtApp(packageName);
            ContentValues contentValues = new ContentValues();
            contentValues.put(AppInfoContract.COLUMN_PACKAGE_NAME, packageName);
            contentValues.put(AppInfoContract.COLUMN_APP_NAME, appInfoBean.name);
            contentValues.put(AppInfoContract.COLUMN_APP_TIME, appInfoBean.openTime);
            contentValues.put(AppInfoContract.COLUMN_IS_64, appInfoBean.is64 ? 1 : 0);
            contentValues.put(AppInfoContract.COLUMN_EXT, emptyJson);
            context.getContentResolver().bulkInsert(uri, new ContentValues[]{contentValues});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when at least one row matches the package. It is false when no row matches or the query
     * throws.
     */
    public static boolean hasAppInfo(Context context, String packageName) {
        long oldId = Binder.clearCallingIdentity();
        boolean recordExist = false;
        try {
            Uri uri = AppInfoContract.CONTENT_URI;
            String where = String.format("%s = ?", AppInfoContract.COLUMN_PACKAGE_NAME);
            String[] params = new String[]{packageName};
            Cursor cursor = context.getContentResolver().query(uri, null, where, params, null);
            recordExist = cursor.moveToFirst();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Binder.restoreCallingIdentity(oldId);
        }
        return recordExist;
    }

    /**
     * Same check that saveAppInfo stores in the is_64 column.
     */
    public static boolean isExtApp(Context context, String packageName) {
        return UIApp.getInstance().isExtApp(packageName);
    }

    /**
     * A null or empty package name returns without deleting anything.
     */
    public static final void deleteAppInfo(Context context, String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            Uri uri = AppInfoContract.CONTENT_URI;
            String where = String.format("%s= ?", AppInfoContract.COLUMN_PACKAGE_NAME);
            String[] params = new String[]{String.valueOf(packageName)};
            context.getContentResolver().delete(uri, where, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields other than name keep their loaded values, except is64, which saveAppInfo recomputes.
     * With no existing row, the bean's default time is written next to the new name.
     */
    public static void setAppName(Context context, String packageName, String appName) {
        AppInfoBean appInfo = loadAppInfo(context, packageName);
        appInfo.name = appName;
        saveAppInfo(context, packageName, appInfo);
    }

    public static void setAppTime(Context context, String packageName, long appTime) {
        AppInfoBean appInfo = loadAppInfo(context, packageName);
        appInfo.openTime = appTime;
        saveAppInfo(context, packageName, appInfo);
    }
}
