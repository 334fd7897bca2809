/*
 * Stores mod records keyed by package and URL through the ContentResolver, using ModInfoTable.
 * Each row carries a content string and an ext JSON object. getMd5ByVersion searches the ext
 * objects for a version's md5, while the other reads and writes go by package and URL. Writers put
 * either emptyJson or the JSON form of a map into ext, and every method catches exceptions and
 * falls back to an empty string or to no write.
 */
package app.rentera;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.storage3.JsonConstants;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.provider.base.BaseProvider;

import java.util.Map;

import org.json.JSONObject;

public class ModInfoDao extends JsonConstants {
    private static final String TAG = "b";

    /**
     * Among rows of the package whose ext versionCode equals versionCode, picks the md5 with the
     * largest ext time. For example, ext rows {versionCode:5,time:100,md5:a} and
     * {versionCode:5,time:200,md5:b} give b for version 5 and an empty string for version 6.
     */
    public static final String getMd5ByVersion(String packageName, long versionCode) {
        String md5 = "";
        try {
            Cursor cursor = UIApp.getInstance().getContentResolver().query(ModInfoTable.CONTENT_URI, null, String.format("%s= ?", ModInfoTable.COL_PACKAGE_NAME), new String[]{packageName}, null);
            if (cursor != null) {
                String ext = null;
                long date = 0;
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // ext must be valid JSON. A row that fails to parse throws into the catch, and
                    // the method then returns an empty string even if an earlier row matched.
                    JSONObject json = new JSONObject(BaseProvider.getStringColumn(cursor, ModInfoTable.COL_EXT));
                    // optLong yields 0 for a missing key, so a versionCode of 0 also matches rows
                    // whose ext lacks that key.
                    if (json.optLong(ModInfoTable.COL_VERSION_CODE) == versionCode) {
                        long curDate = json.optLong(ModInfoTable.COL_TIME);
                        // Because the test is <=, a later row with an equal time replaces the
                        // earlier pick. A time of 0 still qualifies, since date starts at 0.
                        if (date <= curDate) {
                            ext = json.optString(ModInfoTable.COL_MD5);
                            date = curDate;
                        }
                    }
                    cursor.moveToNext();
                }
                cursor.close();
                if (ext != null) {
                    md5 = ext;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5;
    }

    /**
     * Returns the content of the last row that matches both package and URL, or an empty string.
     */
    public static final String getContentByUrl(String packageName, String url) {
        String content = "";
        try {
            Cursor cursor = UIApp.getInstance().getContentResolver().query(ModInfoTable.CONTENT_URI, null, String.format("%s= ? AND %s =?", ModInfoTable.COL_PACKAGE_NAME, ModInfoTable.COL_URL), new String[]{packageName, url}, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    content = BaseProvider.getStringColumn(cursor, ModInfoTable.COL_CONTENT);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    public static final void updateExt(String packageName, String url, Map<String, Object> ext) {
        try {
            ContentResolver resolver = UIApp.getInstance().getContentResolver();
            Uri uri = ModInfoTable.CONTENT_URI;
            ContentValues values = new ContentValues();
            // Replaces the whole ext value, so keys that are absent from the new map are lost. A
            // null map writes emptyJson.
            values.put(ModInfoTable.COL_EXT, ext == null ? emptyJson : new JSONObject(ext).toString());
            resolver.update(uri, values, String.format("%s= ? AND %s =?", ModInfoTable.COL_PACKAGE_NAME, ModInfoTable.COL_URL), new String[]{packageName, url});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void insertMod(String packageName, String url, String content) {
        try {
            ContentResolver resolver = UIApp.getInstance().getContentResolver();
            Uri uri = ModInfoTable.CONTENT_URI;

            ContentValues values = new ContentValues();
            values.put(ModInfoTable.COL_PACKAGE_NAME, packageName);
            values.put(ModInfoTable.COL_URL, url);
            values.put(ModInfoTable.COL_CONTENT, content);
            values.put(ModInfoTable.COL_EXT, emptyJson);
            resolver.bulkInsert(uri, new ContentValues[]{values});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void insertModWithExt(String packageName, String url, String content, Map<String, Object> ext) {
        try {
            ContentResolver resolver = UIApp.getInstance().getContentResolver();
            Uri uri = ModInfoTable.CONTENT_URI;

            ContentValues values = new ContentValues();
            values.put(ModInfoTable.COL_PACKAGE_NAME, packageName);
            values.put(ModInfoTable.COL_URL, url);
            values.put(ModInfoTable.COL_CONTENT, content);
            values.put(ModInfoTable.COL_EXT, ext == null ? emptyJson : new JSONObject(ext).toString());
            resolver.bulkInsert(uri, new ContentValues[]{values});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
