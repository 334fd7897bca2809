/*
 * Names the config table, its columns and the provider URI used by the SQLite helper and the
 * data-access code.
 */
package app.virtual.config.contract;

import android.net.Uri;

public class ConfigContract {

    public static final String COLUMN_PACKAGE_NAME = "package_name";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_EXT = "ext";

    public static final String TABLE_NAME = "virtual_support_tag_config";

    /**
     * package_name is the primary key, so the table holds at most one row per package; all three
     * columns are text.
     */
    public static final String CREATE_TABLE_SQL = String.format("create table if not EXISTS " +
                    " %s (%s text,%s text,%s text,primary key(%s))",
            TABLE_NAME, COLUMN_PACKAGE_NAME, COLUMN_CONTENT, COLUMN_EXT, COLUMN_PACKAGE_NAME);
    /**
     * The URI path is the table name, so the content URI ends in /virtual_support_tag_config.
     */
    public static final Uri CONTENT_URI = new Uri.Builder().scheme("content")
            .authority("net.pro.playmods.provider.VSProvider")
            .path(TABLE_NAME)
            .build();
}
