/*
 * Names the virtual_app_config table, its columns and its provider URI. Each row holds a package's
 * config content as text plus an imei string.
 */
package app.install.preinstall;

import android.net.Uri;

public class VirtualAppConfigContract {

    public static final String TABLE_VIRTUAL_APP_CONFIG = "virtual_app_config";

    public static final String COLUMN_PACKAGE_NAME = "package_name";

    public static final String COLUMN_USER_ID = "user_id";

    public static final String COLUMN_CONTENT = "content";

    public static final String COLUMN_IMEI = "imei";

    public static final Uri CONTENT_URI = new Uri.Builder()
            .scheme("content")
            .authority("net.pro.playmods.install.VirtualProvider")
            .path(TABLE_VIRTUAL_APP_CONFIG).build();


    /**
     * The composite primary key is (user_id, package_name). VirtualAppConfigStore always uses user
     * id 0, so in practice there is one row per package.
     */
    public static final String CREATE_TABLE_SQL = String.format("create table if not EXISTS  %s "
                    + "(%s text,%s int,%s text,%s text,primary key(%s, %s))",
            TABLE_VIRTUAL_APP_CONFIG,
            COLUMN_PACKAGE_NAME,
            COLUMN_USER_ID,
            COLUMN_CONTENT,
            COLUMN_IMEI,
            COLUMN_USER_ID,
            COLUMN_PACKAGE_NAME);
}
