/*
 * Names the app_info table, its columns and the content URI under which a provider serves it.
 * CREATE_TABLE_SQL builds the schema with package_name as primary key, so the table holds one row
 * per package.
 */
package app.install.preinstall;

import android.net.Uri;

public class AppInfoContract {

    public static final String TABLE_APP_INFO = "app_info";

    public static final String COLUMN_PACKAGE_NAME = "package_name";

    public static final String COLUMN_APP_NAME = "app_name";

    public static final String COLUMN_APP_TIME = "app_time";

    public static final String COLUMN_IS_64 = "is_64";

    public static final String COLUMN_EXT = "ext";

    public static final Uri CONTENT_URI = new Uri.Builder()
            .scheme("content")
            .authority("net.pro.playmods.install.VirtualProvider")
            .path(TABLE_APP_INFO).build();

    /**
     * The format arguments fill the placeholders in order: the table, five columns typed text,
     * text, bigint, int, text, then package_name again as the key.
     */
    public static final String CREATE_TABLE_SQL = String.format("create table if not EXISTS  %s "
                    + "(%s text,%s text,%s bigint,%s int,%s text,primary key(%s))",
            TABLE_APP_INFO,
            COLUMN_PACKAGE_NAME,
            COLUMN_APP_NAME,
            COLUMN_APP_TIME,
            COLUMN_IS_64,
            COLUMN_EXT,
            COLUMN_PACKAGE_NAME);
}
