/*
 * Opens the app's SQLite database, named after the package name with a ".db" suffix. Its schema
 * comes from the create statements of the two contract classes, and both creation and upgrade run
 * those statements in array order.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.storage.contract.DownloadsContract;
import app.storage.contract.SearchHistoryContract;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final int DB_VERSION = 2019012310;
    public static final String[] tableNames;
    public static final String[] createStatements;

    static {
        // The two arrays are index-aligned: createStatements[i] builds the table named
        // tableNames[i], so adding a table means adding to both at the same position.
        tableNames = new String[] { DownloadsContract.TABLE_NAME, SearchHistoryContract.TABLE_NAME };
        createStatements = new String[] { DownloadsContract.CREATE_TABLE_SQL, SearchHistoryContract.CREATE_TABLE_SQL };
    }

    public DatabaseHelper(Context context) {
        // Raising DB_VERSION makes SQLiteOpenHelper call onUpgrade on an existing database.
        super(context, context.getPackageName() + ".db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String[] statements = createStatements;
        int count = statements.length;
        for (int i = 0; i < count; i++) {
            db.execSQL(statements[i]);
        }
    }

    // Tables are created with "if not exists", so an upgrade only adds missing ones
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
