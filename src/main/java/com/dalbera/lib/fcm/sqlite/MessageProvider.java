/*
 * Plugs a message database into BaseProvider by supplying an open helper that creates the system
 * and official message tables, plus the two type names the provider works with.
 */
package com.dalbera.lib.fcm.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalbera.lib.provider.BaseProvider;

import app.msg.db.OfficialMessageTable;
import app.msg.db.SystemMessageTable;

public class MessageProvider extends BaseProvider {

    @Override
    public SQLiteOpenHelper createDatabaseHelper() {
        return new MessageDbHelper(getContext());
    }

    @Override
    public String[] createTypeNames() {
        return new String[]{
                "system_msg",
                "official"
        };
    }

    public class MessageDbHelper extends SQLiteOpenHelper {

        private static final String DATABASE_NAME = "playmods_message";

        /**
         * Raising this number makes SQLiteOpenHelper call onUpgrade on databases that already
         * exist.
         */
        private static final int DATABASE_VERSION = 20220916;

        public MessageDbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(SystemMessageTable.CREATE_TABLE_SQL);
            db.execSQL(OfficialMessageTable.CREATE_TABLE_SQL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade only reruns the create statements; no table is dropped or altered here,
            // so existing rows are kept.
            onCreate(db);
        }
    }
}
