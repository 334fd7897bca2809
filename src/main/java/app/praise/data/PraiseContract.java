/*
 * Names the praise table, its two columns and the content URI that reaches it, along with the SQL
 * that creates the table.
 */
package app.praise.data;

import android.content.ContentResolver;
import android.net.Uri;

public class PraiseContract {

    public static final String TABLE_NAME = "praise";
    public static final String COLUMN_ARCHIVE_ID = "archive_id";
    public static final String COLUMN_PRAISE = "praise";
    /**
     * Uses the same authority as the praise_count URI, so both tables resolve to one provider and
     * differ only by path.
     */
    public static final Uri CONTENT_URI = new Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority("net.pro.playmods.archiveProvider")
            .path(TABLE_NAME).build();

    /**
     * There is no primary key, so the schema allows several rows for one archive id; "if not
     * exists" makes running this statement again harmless.
     */
    public static final String CREATE_TABLE_SQL = String.format("create table if not EXISTS  %s (%s text,%s int)"
            , TABLE_NAME
            , COLUMN_ARCHIVE_ID
            , COLUMN_PRAISE
    );

}
