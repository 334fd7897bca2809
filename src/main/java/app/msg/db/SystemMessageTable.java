package app.msg.db;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Schema and type constants for locally stored messages.
 */
public class SystemMessageTable {

    // ========== 消息类型常量 ==========
    public static final String TYPE_SYSTEM = "system";
    /**
     * Message type strings; they match the types checked in MessageReadRequest.markRead.
     */
    public static final String TYPE_OFFICIAL = "official";
    public static final String TYPE_COMMENT_REPLY = "comment_reply";
    public static final String TYPE_COMMENT_PRAISE = "comment_praise";

    public static final String TABLE_NAME = "system_msg";

    public static final String COLUMN_MSG_ID = "msg_id";

    public static final String COLUMN_CONTENT = "content";

    public static final String COLUMN_IS_READ = "is_read";

    public static final String COLUMN_MSG_TYPE = "msg_type";

    public static final String COLUMN_USER_ID = "user_id";

    public static final String COLUMN_TIME = "time";

    public static Uri CONTENT_URI = new Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority("net.pro.playmods.sqlite.MessageProvider")
            .path(TABLE_NAME)
            .build();

    /**
     * Primary key on msg_id; is_read is an int flag and time a bigint.
     */
    public final static String CREATE_TABLE_SQL =
            String.format(
                    "create table if not exists %s (%s text primary key,%s text,%s int,%s text,%s text,%s bigint)",
                    TABLE_NAME,
                    COLUMN_MSG_ID,
                    COLUMN_CONTENT,
                    COLUMN_IS_READ,
                    COLUMN_MSG_TYPE,
                    COLUMN_USER_ID,
                    COLUMN_TIME
            );
}
