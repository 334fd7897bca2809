/*
 * Maps download records between a content provider table and VSDownloadFileBean objects. insert
 * and deleteByPackage write; findByPackage reads one package and loadAll reads every row. Both
 * read paths fill beans through readBean, so the column-to-field mapping lives in one place. Every
 * public method reaches the provider through the application ContentResolver and prints and
 * swallows any exception, so callers get a default or partly filled result rather than an error.
 */
package app.download3;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadFileBean;
import com.dalbera.plugin.virtual_space.ui.provider.base.BaseProvider;

import app.host.util.PathUtils;

import java.util.concurrent.ConcurrentMap;

public class DownloadDbUtils
{
    private static final String TAG = "e";

    /**
     * Copies one cursor row into the bean, and the cursor must already sit on a valid row. The md5
     * column is stored in label. file is set last because it needs packageName and versionCode:
     * version code 42 is passed to PathUtils.getApkFile as the string "42".
     */
    private static void readBean(Cursor cursor, VSDownloadFileBean itemBean) {
        itemBean.downloadUrl = BaseProvider.getStringColumn(cursor, "download_url");
        itemBean.fileSize = BaseProvider.getLongColumn(cursor, "total_bytes");
        itemBean.versionCode = BaseProvider.getIntColumn(cursor, "version_code");
        itemBean.versionName = BaseProvider.getStringColumn(cursor, "version_name");
        itemBean.gameName = BaseProvider.getStringColumn(cursor, "app_name");
        itemBean.icon = BaseProvider.getStringColumn(cursor, "icon");
        itemBean.label = BaseProvider.getStringColumn(cursor, "md5");
        itemBean.packageName = BaseProvider.getStringColumn(cursor, "package_name");
        itemBean.extraJson = BaseProvider.getStringColumn(cursor, "ext");
        itemBean.file = PathUtils.getApkFile(itemBean.packageName, String.valueOf(itemBean.versionCode));
    }

    /**
     * Stores the bean as one new row, stamping update_time with the current clock. A failure is
     * only printed, so the caller cannot tell whether the row was written.
     */
    public static void insert(VSDownloadFileBean itemBean) {
        try {
            ContentResolver resolver = UIApp.getInstance().getContentResolver();
            Uri uri = DownloadDbContract.CONTENT_URI;
            ContentValues values = new ContentValues();
            values.put("download_url", itemBean.downloadUrl);
            values.put("total_bytes", itemBean.fileSize);
            values.put("version_code", itemBean.versionCode);
            values.put("version_name", itemBean.versionName);
            values.put("app_name", itemBean.gameName);
            values.put("icon", itemBean.icon);
            values.put("md5", itemBean.label);
            values.put("package_name", itemBean.packageName);
            values.put("update_time", System.currentTimeMillis());
            values.put("ext", itemBean.getExtraJson());
            resolver.bulkInsert(uri, new ContentValues[]{values});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns a bean. It starts as a placeholder with versionCode 0 and the APK file for
     * version "0", and a row overwrites it only when one exists for the package. Because of the
     * start_time DESC order, that row is the most recently started one. A versionCode of 0
     * therefore means nothing was found.
     */
    public static VSDownloadFileBean findByPackage(String packageName) {
        VSDownloadFileBean result = new VSDownloadFileBean();
        result.versionCode = 0;
        result.packageName = packageName;
        result.file = PathUtils.getApkFile(result.packageName, String.valueOf(result.versionCode));

        try {
            ContentResolver resolver = UIApp.getInstance().getContentResolver();
            Uri uri = DownloadDbContract.CONTENT_URI;
            String selection = String.format("%s = ?", "package_name");
            String[] selectionArgs = new String[] { packageName };
            Cursor cursor = resolver.query(uri, null, selection, selectionArgs, "start_time DESC");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    readBean(cursor, result);
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Deletes every row whose package_name matches, not only the newest one.
     */
    public static void deleteByPackage(String pkg)
    {
        try {
            ContentResolver resolver = UIApp.getInstance().getContentResolver();
            resolver.delete(DownloadDbContract.CONTENT_URI, String.format("%s = ? ", "package_name"), new String[] { pkg });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Puts one bean per row into the given map, keyed by package name. Rows arrive newest
     * start_time first and put overwrites, so a package with several rows ends up mapped to its
     * earliest-started row. On an empty result moveToFirst leaves the cursor past the end, and the
     * loop never runs.
     */
    public static void loadAll(final ConcurrentMap<String, VSDownloadFileBean> beans)
    {
        try {
            ContentResolver resolver = UIApp.getInstance().getContentResolver();
            Uri uri = DownloadDbContract.CONTENT_URI;
            Cursor cursor = resolver.query(uri, null, null, null, "start_time DESC");
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    VSDownloadFileBean bean = new VSDownloadFileBean();
                    readBean(cursor, bean);
                    beans.put(bean.packageName, bean);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
