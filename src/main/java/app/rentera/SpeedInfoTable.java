/*
 * Schema constants for per-package speed records: column names, the provider URI and the creation
 * SQL that NetDatabaseHelper runs.
 */
package app.rentera;

import android.net.Uri;

public class SpeedInfoTable {
    public static final String TABLE_NAME = "vs_speed_info";
    public static final String COL_PACKAGE_NAME = "package_name";
    public static final String COL_VERSION_CODE = "version_code";
    public static final String COL_CONTENT = "content";
    public static final String COL_EXT = "ext";
    public static final String COL_TIME = "time";


    public static final Uri CONTENT_URI = new Uri.Builder().scheme("content")
            .authority("net.pro.playmods.provider.VSNetProvider").path(TABLE_NAME).build();

    /**
     * Composite key of package_name and version_code, so there is one row per package and version.
     * version_code is stored as text and time as bigint.
     */
    public static final String CREATE_TABLE_SQL = String.format("create table if not EXISTS  %s (%s text,%s text,%s text,%s text,%s bigint,primary key(%s,%s))",
            TABLE_NAME, COL_PACKAGE_NAME, COL_VERSION_CODE, COL_CONTENT,
            COL_EXT, COL_TIME, COL_PACKAGE_NAME, COL_VERSION_CODE
    );
}
