/*
 * Reads and writes download rows through the content resolver at the downloads URI, converting
 * between cursor rows and DownloadFileBean objects. Every method catches and logs exceptions, so a
 * failure shows up as no change, false, an empty list or a freshly constructed bean, never as a
 * thrown error. The download URL is the primary key and the usual lookup. Lookups by package name
 * and by save path also exist. The paused-marking methods move running and waiting rows to paused.
 * The list methods split rows by whether their status is the success value.
 */
package app.storage.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.setting.ReportInfoBean;
import com.dalbera.lib.provider.BaseProvider;

import app.download4.DownloadExtInfo;
import app.storage.contract.DownloadsContract;

import java.util.ArrayList;
import java.util.List;

public class DownloadDao {

    /**
     * Copies every column of the cursor's current row into a new bean, so the cursor must already
     * be on a row. The ext column is parsed with DownloadExtInfo.fromJson; insertDownload fills
     * that column with ext.toString().
     */
    private static DownloadFileBean cursorToBean(Cursor cursor) {
        DownloadFileBean freeGameBean = new DownloadFileBean();
        freeGameBean.gameId = BaseProvider.getStringColumn(cursor, DownloadsContract.GAME_ID);
        freeGameBean.url = BaseProvider.getStringColumn(cursor, DownloadsContract.DOWNLOAD_URL);
        freeGameBean.iconUrl = BaseProvider.getStringColumn(cursor, DownloadsContract.ICON_URL);
        freeGameBean.pkgName = BaseProvider.getStringColumn(cursor, DownloadsContract.PACKAGE_NAME);
        freeGameBean.apkName = BaseProvider.getStringColumn(cursor, DownloadsContract.APK_NAME);
        freeGameBean.savePath = BaseProvider.getStringColumn(cursor, DownloadsContract.DESTINATION_PATH);
        freeGameBean.currentBytes = BaseProvider.getLongColumn(cursor, DownloadsContract.CURRENT_BYTES);
        freeGameBean.setTotalBytes(BaseProvider.getLongColumn(cursor, DownloadsContract.TOTAL_BYTES));
        freeGameBean.status = BaseProvider.getIntColumn(cursor, DownloadsContract.STATUS);
        freeGameBean.startTime = BaseProvider.getLongColumn(cursor, DownloadsContract.START_TIME);
        freeGameBean.completeTime = BaseProvider.getLongColumn(cursor, DownloadsContract.COMPLETED_TIME);
        freeGameBean.ext = DownloadExtInfo.fromJson(BaseProvider.getStringColumn(cursor, DownloadsContract.EXT));
        freeGameBean.versionCode = BaseProvider.getIntColumn(cursor, DownloadsContract.VERSION_CODE);
        freeGameBean.versionName = BaseProvider.getStringColumn(cursor, DownloadsContract.VERSION_NAME);
        return freeGameBean;
    }

    public static void deleteByUrl(Context context, String downloadUrl) {
        try {
            // The URL is bound as an argument, not concatenated into the clause, and since it is
            // the primary key at most one row is removed.
            context.getContentResolver().delete(DownloadsContract.CONTENT_URI, DownloadsContract.DOWNLOAD_URL + " = ? ", new String[]{downloadUrl});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when at least one row has this destination path. If the query fails, or
     * moveToFirst throws on a null cursor, the exception is caught and the result is false.
     */
    public static boolean existsByPath(Context context, String apkPath) {
        Cursor cursor = null;
        boolean flag = true;
        try {
            // The sort order does not affect the result, since only the presence of a first row is
            // checked.
            cursor = context.getContentResolver().query(DownloadsContract.CONTENT_URI, null, "destination_path = ?", new String[]{apkPath}, DownloadsContract.COMPLETED_TIME + " desc");
            if (!cursor.moveToFirst()) {
                flag = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        } finally {
            BaseProvider.closeCursor(cursor);
        }
        return flag;
    }

    // Moves every download with status 4 or 8 to status 16
    public static void markRunningAsPaused(Context context) {
        try {
            // Only the status column is written; byte counts and times keep their stored values.
            ContentValues values = new ContentValues();
            values.put(DownloadsContract.STATUS, Integer.valueOf(DownloadFileBean.TYPE_DOWN_PAUSE));
            context.getContentResolver().update(DownloadsContract.CONTENT_URI, values, "status = ?  OR status = ? ", new String[]{String.valueOf(DownloadFileBean.TYPE_DOWN_RUNNING), String.valueOf(DownloadFileBean.TYPE_DOWN_WAIT)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same status change as markRunningAsPaused, limited to the row with this URL.
     */
    public static void markRunningAsPausedByUrl(Context context, String downloadUrl) {
        try {
            ContentValues values = new ContentValues();
            values.put(DownloadsContract.STATUS, Integer.valueOf(DownloadFileBean.TYPE_DOWN_PAUSE));
            // The parentheses keep the URL test applying to both statuses. Without them AND binds
            // tighter, and every running row would be paused whatever its URL.
            context.getContentResolver().update(DownloadsContract.CONTENT_URI, values, "(status = ?  OR status = ?) And download_url = ? ", new String[]{String.valueOf(DownloadFileBean.TYPE_DOWN_RUNNING), String.valueOf(DownloadFileBean.TYPE_DOWN_WAIT), downloadUrl});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every row, leaving out this app's own package and "net.playmods.net" unless the
     * stored version code is above getClientVersionCode(). Returns an empty list on error.
     */
    public static List<DownloadFileBean> getDownloadList(Context context) {
        // A null cursor or an empty table leaves this list empty.
        List<DownloadFileBean> list = new ArrayList();
        Cursor cursor = null;
        try {
            // Read once before the loop and compared against each row's package name.
            String selfPkgName = LibApplication.instance.getPackageName();
            cursor = context.getContentResolver().query(DownloadsContract.CONTENT_URI, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Each branch below calls moveToNext; a branch without it would loop forever on
                // the same row.
                while (!cursor.isAfterLast()) {
                    DownloadFileBean downloadFileBean = cursorToBean(cursor);
                    // This app's own package is listed only when the stored version is newer
                    if (!selfPkgName.equals(downloadFileBean.pkgName) && !"net.playmods.net".equals(downloadFileBean.pkgName))
                    {
                        list.add(downloadFileBean);
                        cursor.moveToNext();
                    } else if (downloadFileBean.versionCode > LibApplication.instance.getClientVersionCode()) {
                        list.add(downloadFileBean);
                        cursor.moveToNext();
                    } else {
                        cursor.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BaseProvider.closeCursor(cursor);
        }
        return list;
    }

    /**
     * Returns rows with exactly this status, latest start time first, each with view type 0.
     * Unlike getDownloadList and getCompletedList, it applies no package filter.
     */
    public static List<DownloadFileBean> getByStatus(Context context, int status) {
        List<DownloadFileBean> list = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(DownloadsContract.CONTENT_URI, null, DownloadsContract.STATUS + " = ? ", new String[]{String.valueOf(status)}, DownloadsContract.START_TIME + " desc");
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    DownloadFileBean bean = cursorToBean(cursor);
                    bean.setViewType(0);
                    list.add(bean);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BaseProvider.closeCursor(cursor);
        }
        return list;
    }

    /**
     * Updates the given bean in place from the newest row with its URL and returns the same
     * object. If no row matches or the query fails, the bean comes back unchanged. Only status,
     * currentBytes and mLowVersion are refreshed; other fields keep the caller's values.
     */
    public static DownloadFileBean refreshBean(Context context, DownloadFileBean bean) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(DownloadsContract.CONTENT_URI, null, DownloadsContract.DOWNLOAD_URL + " = ? ", new String[]{bean.url}, DownloadsContract.START_TIME + " desc");
            if (cursor != null && cursor.moveToFirst()) {
                bean.status = BaseProvider.getIntColumn(cursor, DownloadsContract.STATUS);
                bean.currentBytes = BaseProvider.getIntColumn(cursor, DownloadsContract.CURRENT_BYTES);
                // Example: a stored version code of 5 against the bean's 7 gives true, and 7
                // against 7 gives false.
                bean.mLowVersion = BaseProvider.getIntColumn(cursor, DownloadsContract.VERSION_CODE) >= bean.versionCode ? false : true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BaseProvider.closeCursor(cursor);
        }
        return bean;
    }

    /**
     * Returns a freshly constructed bean, not null, when nothing matches or the query fails, so a
     * null check cannot detect absence. If several rows were to match, the latest start time wins.
     */
    public static DownloadFileBean getByUrl(Context context, String downloadUrl) {
        DownloadFileBean fileBean = new DownloadFileBean();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(DownloadsContract.CONTENT_URI, null, DownloadsContract.DOWNLOAD_URL + " = ? ", new String[]{downloadUrl}, DownloadsContract.START_TIME + " desc");
            if (cursor != null && cursor.moveToFirst()) {
                fileBean = cursorToBean(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BaseProvider.closeCursor(cursor);
        }
        return fileBean;
    }

    /**
     * Matches on package name, which several rows can share; only the row with the latest start
     * time is turned into a bean.
     */
    public static DownloadFileBean getByPackage(Context context, String packageName) {
        DownloadFileBean fileBean = new DownloadFileBean();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(DownloadsContract.CONTENT_URI, null, DownloadsContract.PACKAGE_NAME + " = ? ", new String[]{packageName}, DownloadsContract.START_TIME + " desc");
            if (cursor != null && cursor.moveToFirst()) {
                fileBean = cursorToBean(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BaseProvider.closeCursor(cursor);
        }
        return fileBean;
    }

    /**
     * Lists rows whose status is the success value, most recently completed first, each with view
     * type 1. It applies the same own-package rule as getDownloadList, where this app's entries
     * appear only when their stored version code is above the client's.
     */
    public static List<DownloadFileBean> getCompletedList(Context context) {
        List<DownloadFileBean> list = new ArrayList();
        Cursor cursor = null;
        try {
            String selfPkgName = LibApplication.instance.getPackageName();
            cursor = context.getContentResolver().query(DownloadsContract.CONTENT_URI, null, DownloadsContract.STATUS + " = ?", new String[]{String.valueOf(DownloadFileBean.TYPE_DOWN_SUCCESS)}, DownloadsContract.COMPLETED_TIME + " desc");
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    DownloadFileBean bean = cursorToBean(cursor);
                    if (!selfPkgName.equals(bean.pkgName) && !"net.playmods.net".equals(bean.pkgName))
                    {
                        bean.setViewType(1);
                        list.add(bean);
                        cursor.moveToNext();
                    } else if (bean.versionCode > LibApplication.instance.getClientVersionCode()) {
                        bean.setViewType(1);
                        list.add(bean);
                        cursor.moveToNext();
                    } else {
                        cursor.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BaseProvider.closeCursor(cursor);
        }
        return list;
    }

    /**
     * Lists every row whose status is not the success value, each with view type 0, with no
     * package filter.
     */
    public static List<DownloadFileBean> getUncompletedList(Context context) {
        List<DownloadFileBean> list = new ArrayList();
        Cursor cursor = null;
        try {
            // Sorting on the status column in ascending order groups rows of the same state
            // together.
            cursor = context.getContentResolver().query(DownloadsContract.CONTENT_URI, null, DownloadsContract.STATUS + " != ?", new String[]{String.valueOf(DownloadFileBean.TYPE_DOWN_SUCCESS)}, DownloadsContract.STATUS);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    DownloadFileBean bean = cursorToBean(cursor);
                    bean.setViewType(0);
                    list.add(bean);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BaseProvider.closeCursor(cursor);
        }
        return list;
    }

    /**
     * Writes every bean field as one row, passing bulkInsert an array with a single element. A
     * null ext makes toString throw; that exception is caught, so no row is stored.
     */
    public static void insertDownload(Context context, DownloadFileBean bean) {
        try {
            ContentValues cv = new ContentValues();
            cv.put(DownloadsContract.DOWNLOAD_URL, bean.url);
            cv.put(DownloadsContract.GAME_ID, bean.gameId);
            cv.put(DownloadsContract.ICON_URL, bean.iconUrl);
            cv.put(DownloadsContract.PACKAGE_NAME, bean.pkgName);
            cv.put(DownloadsContract.APK_NAME, bean.apkName);
            cv.put(DownloadsContract.DESTINATION_PATH, bean.savePath);
            cv.put(DownloadsContract.CURRENT_BYTES, Long.valueOf(bean.currentBytes));
            cv.put(DownloadsContract.TOTAL_BYTES, Long.valueOf(bean.getTotalBytes()));
            cv.put(DownloadsContract.STATUS, Integer.valueOf(bean.status));
            cv.put(DownloadsContract.START_TIME, Long.valueOf(bean.startTime));
            cv.put(DownloadsContract.COMPLETED_TIME, Long.valueOf(bean.completeTime));
            cv.put(DownloadsContract.VERSION_CODE, Integer.valueOf(bean.versionCode));
            cv.put(DownloadsContract.VERSION_NAME, bean.versionName);
            cv.put(DownloadsContract.EXT, bean.ext.toString());
            context.getContentResolver().bulkInsert(DownloadsContract.CONTENT_URI, new ContentValues[]{cv});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites only the ext column of the row with the report's URL, and does nothing when the URL
     * is empty or extInfo is null. Copying cpuBit changes the caller's extInfo object before it is
     * serialized. It uses the application's resolver, so it needs no Context argument.
     */
    public static void updateExt(ReportInfoBean reportInfoBean) {
        try {
            if (!TextUtils.isEmpty(reportInfoBean.url) && reportInfoBean.extInfo != null) {
                reportInfoBean.extInfo.cpuBit = reportInfoBean.cpuBit;
                ContentValues values = new ContentValues();
                values.put(DownloadsContract.EXT, reportInfoBean.extInfo.toString());
                // Builds the clause "download_url=?" with the URL bound separately.
                String clause = String.format("%s=?", new Object[]{DownloadsContract.DOWNLOAD_URL});
                LibApplication.instance.getContentResolver().update(DownloadsContract.CONTENT_URI, values, clause, new String[]{reportInfoBean.url});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
