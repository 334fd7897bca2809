/*
 * Caches per-app speed settings in a content provider, one row per package name and version code.
 * loadBean queries SpeedInfoTable.CONTENT_URI for matching rows and parses the "content" column of
 * the first row into a VirtualFloatingSpeedBean. saveBean writes a row holding the JSON text, a
 * timestamp and an empty-JSON "ext" value. Both methods catch every exception and print it, so
 * callers get null or a silent no-op instead of a failure.
 */
package app.rentera;

import android.content.ContentValues;
import android.database.Cursor;

import com.dalbera.plugin.virtual_space.bean.VirtualFloatingSpeedBean;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.provider.base.BaseProvider;

import app.network.JsonParser;
import app.storage3.JsonConstants;

public class SpeedBeanStore extends JsonConstants {

    /**
     * Returns null when the provider yields no cursor, no matching row, or any exception is
     * thrown; only the first matching row is parsed.
     */
    public static final VirtualFloatingSpeedBean loadBean(String packageName, int versionCode) {
        VirtualFloatingSpeedBean value = null;
        try {
            // For loadBean("com.x", 12) this gives the selection "package_name= ? AND version_code
            // =?" with arguments {"com.x", "12"}, since the version code is passed as text.
            String where = String.format("%s= ? AND %s =?", "package_name", "version_code");
            Cursor cursor = UIApp.getInstance().getContentResolver().query(SpeedInfoTable.CONTENT_URI, null, where, new String[]{packageName, String.valueOf(versionCode)}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    value = JsonParser.getInstance().fromJson(BaseProvider.getStringColumn(cursor, "content"), VirtualFloatingSpeedBean.class);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The content string is stored as given, so it must be JSON that loadBean can parse back into
     * a VirtualFloatingSpeedBean.
     */
    public static final void saveBean(String packageName, int versionCode, String content) {
        try {
            ContentValues contentModel = new ContentValues();
            {
                contentModel.put("package_name", packageName);
                contentModel.put("version_code", versionCode);
                contentModel.put("time", System.currentTimeMillis());
                contentModel.put("content", content);
                contentModel.put("ext", JsonConstants.emptyJson);
            }
            // A single-element array goes through bulkInsert; whether an existing row for the same
            // package and version is replaced depends on the provider.
            UIApp.getInstance().getContentResolver().bulkInsert(SpeedInfoTable.CONTENT_URI, new ContentValues[]{contentModel});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
