/*
 * Opens the SQLite file for per-package support configs and creates its table.
 */
package app.virtual.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.virtual.config.contract.ConfigContract;

public class ConfigDbHelper extends SQLiteOpenHelper {

    public static final int DB_VERSION = 2021090301;

    public ConfigDbHelper(Context context) {
        super(context, "virtual_info.db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ConfigContract.CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The create statement uses "if not exists", so an upgrade leaves an existing table and
        // its rows untouched and only creates the table when it is absent.
        onCreate(db);
    }
}
