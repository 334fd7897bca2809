/*
 * Supplies the base provider with two things through factory overrides: the app's table names and
 * a database helper built on the provider's context.
 */
package com.dalbera.android.provider;

import android.database.sqlite.SQLiteOpenHelper;

import app.storage.DatabaseHelper;

import com.dalbera.lib.provider.BaseProvider;

public class DBProvider extends BaseProvider {
    @Override
    public String[] createTypeNames() {
        return DatabaseHelper.tableNames;
    }

    @Override
    public SQLiteOpenHelper createDatabaseHelper() {
        return new DatabaseHelper(getContext());
    }
}
