/*
 * Caches one content string per package through the ContentResolver, using AppInfoTable.
 * getAppInfoContent reads the string back and saveAppInfo writes it with a default ext. Both
 * methods catch and print any exception instead of throwing it.
 */
package app.rentera;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import app.storage3.JsonConstants;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.provider.base.BaseProvider;

public class AppInfoDao extends JsonConstants {

    public static final String getAppInfoContent(String packageName) {
        // A null or empty package name returns an empty string without querying.
        if (TextUtils.isEmpty(packageName)) {
            return "";
        }
        String content = "";
        try {
            Cursor cursor = UIApp.getInstance().getContentResolver().query(AppInfoTable.CONTENT_URI, null, String.format("%s= ? ", AppInfoTable.COL_PACKAGE_NAME), new String[]{packageName}, null);
            if (cursor != null) {
                cursor.moveToFirst();
                // An empty cursor is already after last, so the loop is skipped. Otherwise the
                // content of the last matching row is kept.
                while (!cursor.isAfterLast()) {
                    content = BaseProvider.getStringColumn(cursor, AppInfoTable.COL_CONTENT);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    public static final void saveAppInfo(String packageName, String content) {
        try {
            ContentResolver resolver = UIApp.getInstance().getContentResolver();
            Uri uri = AppInfoTable.CONTENT_URI;
            // Only package, content and ext are written, so the time column is left unset.
            ContentValues values = new ContentValues();
            values.put(AppInfoTable.COL_PACKAGE_NAME, packageName);
            values.put(AppInfoTable.COL_CONTENT, content);
            values.put(AppInfoTable.COL_EXT, emptyJson);
            resolver.bulkInsert(uri, new ContentValues[]{values});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
