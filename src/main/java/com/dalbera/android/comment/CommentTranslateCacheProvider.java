/*
 * Provides SQLite tables for cached translations through BaseProvider. Table names get a
 * double-underscore prefix, each table is created on demand, and the helper is a
 * TranslateCacheDbHelper on the provider's context.
 */
package com.dalbera.android.comment;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalbera.lib.provider.BaseProvider;

import app.comment.TranslateCacheDbHelper;

public class CommentTranslateCacheProvider extends BaseProvider {

    @Override
    public String resolveTableName(String tableName) {
        // For example, comments becomes __comments.
        return "__" + tableName;
    }

    @Override
    public void prepareTable(SQLiteDatabase db, String table) {
        // The if not exists clause makes repeat calls for one table harmless; the name is placed
        // into the SQL text as-is, so it must be a plain identifier.
        String sql = String.format(
                "create table if not exists %s (" +
                        "ID text primary key," +
                        "translate_content text ," +
                        "ext text ," +
                        "time bigint)",
                table);
        db.execSQL(sql);
    }

    @Override
    public SQLiteOpenHelper createDatabaseHelper() {
        return new TranslateCacheDbHelper(getContext());
    }

    @Override
    public String[] createTypeNames() {
        return new String[0];
    }

}
