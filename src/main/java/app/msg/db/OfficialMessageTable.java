package app.msg.db;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Holds ids of official messages already read; the id is the only column.
 */
public class OfficialMessageTable {

    public static final String TABLE_NAME = "official";

    public static final String COLUMN_MSG_ID = "msg_id";

    public static Uri CONTENT_URI = new Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority("net.pro.playmods.sqlite.MessageProvider")
            .path(TABLE_NAME)
            .build();

    /**
     * Primary key on msg_id keeps one row per message id.
     */
    public final static String CREATE_TABLE_SQL =
            String.format(
                    "create table if not exists %s (%s text primary key)",
                    TABLE_NAME,
                    COLUMN_MSG_ID
            );
}
