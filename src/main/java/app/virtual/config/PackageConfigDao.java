/*
 * Reads, writes and deletes per-package support configs through the content provider at
 * ConfigContract.CONTENT_URI, storing each config as JSON in the content column. Every method
 * catches and prints exceptions, so failures show up only as a missing row or a null result.
 */
package app.virtual.config;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.vhost.config.VirtualSupportConfig;
import app.virtual.config.contract.ConfigContract;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.provider.BaseProvider;

public class PackageConfigDao {

    public static void deleteByPackage(String pkg) {
        try {
            // Delete and save use the application-wide resolver from LibApplication.instance,
            // while loadConfig uses the resolver of the context the caller passes in.
            LibApplication.instance.getContentResolver().delete(
                    ConfigContract.CONTENT_URI, "package_name = ? ",
                    new String[]{pkg}
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveConfig(String pkg, VirtualSupportConfig config) {
        try {
            Uri uri = ConfigContract.CONTENT_URI;
            // The write goes through bulkInsert with a single row, and ext is always stored as the
            // literal "{}".
            ContentValues values = new ContentValues();
            values.put(ConfigContract.COLUMN_PACKAGE_NAME, pkg);
            values.put(ConfigContract.COLUMN_CONTENT, VirtualSupportConfig.toJson(config));
            values.put(ConfigContract.COLUMN_EXT, "{}");
            LibApplication.instance.getContentResolver().bulkInsert(
                    uri, new ContentValues[]{values}
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static VirtualSupportConfig loadConfig(Context context, String pkg) {
        VirtualSupportConfig support = null;
        try {
            Uri uri = ConfigContract.CONTENT_URI;
            String where = String.format("%s = ?", ConfigContract.COLUMN_PACKAGE_NAME);
            String[] args = new String[]{pkg};
            ContentResolver resolver = context.getContentResolver();
            // Returns null when the provider gives no cursor, when no row matches, or when any
            // step throws. If several rows match, only the first is parsed.
            Cursor cursor = resolver.query(uri, null, where, args, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    support = VirtualSupportConfig.parse(BaseProvider.getStringColumn(cursor, ConfigContract.COLUMN_CONTENT));
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return support;
    }
}
