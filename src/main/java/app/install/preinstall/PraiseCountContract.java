/*
 * Names the praise_count table, its two columns and its provider URI. archive_id is the primary
 * key, so the schema keeps one int count for each archive id.
 */
package app.install.preinstall;

import android.net.Uri;

public class PraiseCountContract {

    public static final String TABLE_PRAISE_COUNT = "praise_count";

    public static final String COLUMN_ARCHIVE_ID = "archive_id";

    public static final String COLUMN_ARCHIVE_COUNT = "archive_count";

    public static final Uri CONTENT_URI = new Uri.Builder()
            .scheme("content")
            .authority("net.pro.playmods.install.VirtualProvider")
            .path(TABLE_PRAISE_COUNT).build();

    public static final String CREATE_TABLE_SQL = String.format("create table if not EXISTS  %s "
                    + "(%s text,%s int, primary key( %s))",
            TABLE_PRAISE_COUNT,
            COLUMN_ARCHIVE_ID,
            COLUMN_ARCHIVE_COUNT,
            COLUMN_ARCHIVE_ID);
}
