/*
 * Reads and writes cached per-package config rows through the ContentResolver, using
 * AppConfigTable's URI and columns. Writes stamp the current time and a default ext. Reads either
 * parse the newest row for a package into a VSOpenAppConfBean or return the raw content that
 * matches a package and sign. Every method catches exceptions, so a failure shows up only as a
 * null or empty result.
 */
package app.rentera;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.network.JsonParser;
import app.storage3.JsonConstants;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.bean.open.VSOpenAppConfBean;
import com.dalbera.plugin.virtual_space.ui.provider.base.BaseProvider;

public class AppConfigDao extends JsonConstants {

    /**
     * Rows are ordered by time descending and only the first is used, so the newest entry wins.
     * The result is null when no row matches, when the cursor is null, or when the query or
     * parsing throws.
     */
    public static final VSOpenAppConfBean getOpenAppConf(String packageName) {
        VSOpenAppConfBean openAppConfBean = null;
        try {
            Cursor cursor = UIApp.getInstance().getContentResolver().query(AppConfigTable.CONTENT_URI, null, String.format("%s= ?", AppConfigTable.COL_PACKAGE_NAME), new String[]{packageName}, AppConfigTable.COL_TIME + " DESC");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String content = BaseProvider.getStringColumn(cursor, AppConfigTable.COL_CONTENT);
                    openAppConfBean = JsonParser.getInstance().fromJson(content, VSOpenAppConfBean.class);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return openAppConfBean;
    }

    /**
     * Scans every matching row and keeps the last one's content. An empty cursor is already after
     * last, so with no match the loop never runs and the result stays an empty string.
     */
    public static final String getContentBySign(String packageName, String sign) {
        String content = "";
        try {
            Cursor cursor = UIApp.getInstance().getContentResolver().query(AppConfigTable.CONTENT_URI, null, String.format("%s= ? AND %s =?", AppConfigTable.COL_PACKAGE_NAME, AppConfigTable.COL_SIGN), new String[]{packageName, sign}, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    content = BaseProvider.getStringColumn(cursor, AppConfigTable.COL_CONTENT);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Sends a one-element bulkInsert. time is System.currentTimeMillis(), the value getOpenAppConf
     * sorts on, and ext is emptyJson inherited from JsonConstants.
     */
    public static final void insertAppConfig(String packageName, String sign, String content) {
        try {
            ContentResolver resolver = UIApp.getInstance().getContentResolver();
            Uri uri = AppConfigTable.CONTENT_URI;

            ContentValues values = new ContentValues();
            values.put(AppConfigTable.COL_PACKAGE_NAME, packageName);
            values.put(AppConfigTable.COL_SIGN, sign);
            values.put(AppConfigTable.COL_TIME, System.currentTimeMillis());
            values.put(AppConfigTable.COL_CONTENT, content);
            values.put(AppConfigTable.COL_EXT, emptyJson);
            resolver.bulkInsert(uri, new ContentValues[]{values});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
