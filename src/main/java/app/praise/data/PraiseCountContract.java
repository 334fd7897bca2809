/*
 * Names the praise_count table, its columns, its content URI and its creation SQL, used to store
 * one praise count per archive.
 */
package app.praise.data;

import android.content.ContentResolver;
import android.net.Uri;

public class PraiseCountContract {

    public static final String TABLE_NAME = "praise_count";
    public static final String COLUMN_ARCHIVE_ID = "archive_id";
    public static final String COLUMN_ARCHIVE_COUNT = "archive_count";
    /**
     * Same authority as the praise URI; the table name given as the path selects this table.
     */
    public static final Uri CONTENT_URI = new Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority("net.pro.playmods.archiveProvider")
            .path(TABLE_NAME).build();

    /**
     * archive_id is the primary key, so the table holds at most one count per archive.
     */
    public static final String CREATE_TABLE_SQL = String.format("create table if not EXISTS  %s (%s text,%s int, primary key( %s))"
            , TABLE_NAME
            , COLUMN_ARCHIVE_ID
            , COLUMN_ARCHIVE_COUNT
            , COLUMN_ARCHIVE_ID
    );

}
