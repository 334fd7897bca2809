/*
 * Column names and the create statement for a per-language translation table keyed by comment id.
 */
package app.comment;

public class TranslateColumns {

    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_TRANSLATE_CONTENT = "translate_content";
    public static final String COLUMN_EXT = "ext";
    public static final String COLUMN_TIME = "time";
    /**
     * The %s is filled with the table name, and if not exists makes repeated creation harmless.
     */
    public static final String CREATE_TABLE_SQL = "create table if not exists %s (" +
            COLUMN_ID + " text primary key," +
            COLUMN_TRANSLATE_CONTENT + " text ," +
            COLUMN_EXT + " text ," +
            COLUMN_TIME + " bigint" +
            ")";

}
