/*
 * SQLiteOpenHelper for vs_net_info.db that creates the four cache tables behind the provider URIs.
 */
package app.rentera;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NetDatabaseHelper extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION =  2021112416;

    public NetDatabaseHelper(Context context) {
        super(context, "vs_net_info.db", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ModInfoTable.CREATE_TABLE_SQL);
        db.execSQL(AppConfigTable.CREATE_TABLE_SQL);
        db.execSQL(AppInfoTable.CREATE_TABLE_SQL);
        db.execSQL(SpeedInfoTable.CREATE_TABLE_SQL);
    }

    /**
     * Reruns the create statements. Each uses "if not EXISTS", so existing tables and their rows
     * are kept and only missing tables are added.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
