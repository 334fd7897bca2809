/*
 * Schema constants for the app info cache: the names, provider URI and creation SQL used by
 * AppInfoDao and NetDatabaseHelper.
 */
package app.rentera;

import android.net.Uri;

public class AppInfoTable {
    public static final String TABLE_NAME = "vs_app_info_cache";
    public static final String COL_PACKAGE_NAME = "package_name";
    public static final String COL_CONTENT = "content";
    public static final String COL_TIME = "time";
    public static final String COL_EXT = "ext";

    public static final Uri CONTENT_URI = new Uri.Builder().scheme("content")
            .authority("net.pro.playmods.provider.VSNetProvider").path(TABLE_NAME).build();

    /**
     * Four columns, with package_name as the sole primary key, so there is one row per package
     * name.
     */
    public static final String CREATE_TABLE_SQL = String.format("create table if not EXISTS  %s (%s text,%s text,%s bigint,%s text,primary key(%s))",
            TABLE_NAME, COL_PACKAGE_NAME, COL_CONTENT, COL_TIME,
            COL_EXT, COL_PACKAGE_NAME
    );
}
