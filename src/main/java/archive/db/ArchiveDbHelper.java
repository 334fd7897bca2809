/*
 * Opens the local SQLite database archive_info.db and builds the praise and praise-count tables
 * from the SQL their contract classes supply.
 */
package archive.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.praise.data.PraiseContract;
import app.praise.data.PraiseCountContract;

public class ArchiveDbHelper extends SQLiteOpenHelper {
    /**
     * Version handed to SQLiteOpenHelper; raising it makes Android call onUpgrade when an existing
     * database is opened.
     */
    public final static int DB_VERSION = 2021092917;

    public ArchiveDbHelper(Context context) {
        super(context, "archive_info.db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(PraiseContract.CREATE_TABLE_SQL);
        db.execSQL(PraiseCountContract.CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops nothing and reruns the same create statements on the existing database.
        onCreate(db);
    }
}
