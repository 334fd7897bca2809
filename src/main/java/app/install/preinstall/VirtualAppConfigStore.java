/*
 * Stores a JSON config and an imei per package in virtual_app_config, always under user id 0,
 * through the content resolver. getVirtualAppConfig parses the stored content into a
 * VSOpenAppConfBean and falls back to the bean's default. saveVirtualAppConfig needs a package
 * name and content. deleteVirtualAppConfig removes the row by the same package and user selection
 * the getter uses. Exceptions are caught and printed.
 */
package app.install.preinstall;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.bean.open.VSOpenAppConfBean;
import com.dalbera.plugin.virtual_space.ui.provider.base.BaseProvider;

import app.network.JsonParser;

public class VirtualAppConfigStore {

    private static final String TAG = "h";

    public static final VSOpenAppConfBean getVirtualAppConfig(String packageName) {
        // The default is returned untouched for an empty package name, a null cursor, no matching
        // row, or an exception thrown before the parsed bean is assigned.
        VSOpenAppConfBean result = VSOpenAppConfBean.createDefault();
        try {
            if (TextUtils.isEmpty(packageName)) {
                return result;
            }
            ContentResolver contentResolver = UIApp.getInstance().getContentResolver();
            Uri uri = VirtualAppConfigContract.CONTENT_URI;
            String where = String.format("%s= ? AND %s = ?",
                    VirtualAppConfigContract.COLUMN_PACKAGE_NAME, VirtualAppConfigContract.COLUMN_USER_ID);
            // User id 0 is passed as a string because selection arguments are strings.
            String[] params = new String[]{packageName, String.valueOf(0)};
            Cursor cursor = contentResolver.query(uri, null, where, params, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String content = BaseProvider.getStringColumn(cursor, VirtualAppConfigContract.COLUMN_CONTENT);
                    result = JsonParser.getInstance().fromJson(content, VSOpenAppConfBean.class);
                    // The imei column is read separately and replaces whatever imei the parsed
                    // JSON carried.
                    result.imei = BaseProvider.getStringColumn(cursor, VirtualAppConfigContract.COLUMN_IMEI);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static final void saveVirtualAppConfig(String packageName, String content, String imei) {
        try {
            // A null or empty package name or content writes nothing.
            if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(content)) {
                return;
            }
            ContentResolver contentResolver = UIApp.getInstance().getContentResolver();
            Uri uri = VirtualAppConfigContract.CONTENT_URI;
            ContentValues contentValues = new ContentValues();
            contentValues.put(VirtualAppConfigContract.COLUMN_PACKAGE_NAME, packageName);
            contentValues.put(VirtualAppConfigContract.COLUMN_USER_ID, 0);
            if (!TextUtils.isEmpty(content)) {
                contentValues.put(VirtualAppConfigContract.COLUMN_CONTENT, content);
            }
            // An empty imei is left out of the values rather than written as an empty string.
            if (!TextUtils.isEmpty(imei)) {
                contentValues.put(VirtualAppConfigContract.COLUMN_IMEI, imei);
            }
            contentResolver.bulkInsert(uri, new ContentValues[]{contentValues});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void deleteVirtualAppConfig(String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            ContentResolver contentResolver = UIApp.getInstance().getContentResolver();
            Uri uri = VirtualAppConfigContract.CONTENT_URI;
            String where = String.format("%s= ? AND %s = ?",
                    VirtualAppConfigContract.COLUMN_PACKAGE_NAME, VirtualAppConfigContract.COLUMN_USER_ID);
            // Uses the same package and user id 0 selection as getVirtualAppConfig, so it removes
            // the row that the getter reads.
            String[] params = new String[]{String.valueOf(packageName), String.valueOf(0)};
            contentResolver.delete(uri, where, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
