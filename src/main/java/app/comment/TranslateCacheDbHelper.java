package app.comment;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database of cached comment translations. It starts empty: the provider creates one
 * table per language (TranslateColumns) the first time that language is used.
 */
public class TranslateCacheDbHelper extends SQLiteOpenHelper {

    public static final int DB_VERSION = 1;

    public TranslateCacheDbHelper(Context context) {
        super(context, "comment_translate_cache.db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
