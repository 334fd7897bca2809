/*
 * Names the praise table, its user and archive columns, and the provider URI it is served under.
 * The schema declares no primary key, and its third format argument, PATH_PRAISE, becomes an int
 * column named praise.
 */
package app.install.preinstall;

import android.net.Uri;

public class PraiseContract {

    public static final String TABLE_PRAISE = "praise";

    public static final String COLUMN_USER_ID = "user_id";

    public static final String COLUMN_ARCHIVE_ID = "archive_id";

    public static final String PATH_PRAISE = "praise";

    public static final Uri CONTENT_URI = new Uri.Builder()
            .scheme("content")
            .authority("net.pro.playmods.install.VirtualProvider")
            .path(PATH_PRAISE).build();

    public static final String CREATE_TABLE_SQL = String.format("create table if not EXISTS  %s "
                    + "(%s text,%s text,%s int)",
            TABLE_PRAISE,
            COLUMN_USER_ID,
            COLUMN_ARCHIVE_ID,
            PATH_PRAISE);
}
