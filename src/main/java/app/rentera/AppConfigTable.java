/*
 * Schema constants for the app config cache: table and column names, the provider content URI, and
 * the CREATE statement that NetDatabaseHelper runs.
 */
package app.rentera;

import android.net.Uri;

public class AppConfigTable {
    public static final String TABLE_NAME = "vs_app_config_cache";
    public static final String COL_PACKAGE_NAME = "package_name";
    public static final String COL_SIGN = "sign";
    public static final String COL_CONTENT = "content";
    public static final String COL_TIME = "time";
    public static final String COL_EXT = "ext";

    public static final Uri CONTENT_URI = new Uri.Builder().scheme("content").
            authority("net.pro.playmods.provider.VSNetProvider").path(AppConfigTable.TABLE_NAME).build();

    /**
     * Creates a table keyed on package_name alone, so there is at most one row per package name,
     * with time stored as bigint. "if not EXISTS" lets the statement run again on upgrade without
     * error.
     */
    public static final String CREATE_TABLE_SQL = String.format("create table if not EXISTS  %s (%s text,%s text,%s text,%s bigint,%s text,primary key(%s))",
            AppConfigTable.TABLE_NAME, AppConfigTable.COL_PACKAGE_NAME,
            AppConfigTable.COL_SIGN, AppConfigTable.COL_CONTENT,
            AppConfigTable.COL_TIME, AppConfigTable.COL_EXT,
            AppConfigTable.COL_PACKAGE_NAME
    );
}
