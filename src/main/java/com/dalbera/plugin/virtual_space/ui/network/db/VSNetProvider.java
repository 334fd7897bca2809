/*
 * Exposes the database built by NetDatabaseHelper through BaseProvider's generic read and write
 * methods. Only the four tables named below may appear as a URI's first path segment. The URI
 * matcher starts with no entries.
 */
package com.dalbera.plugin.virtual_space.ui.network.db;

import android.content.UriMatcher;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalbera.plugin.virtual_space.ui.provider.base.BaseProvider;

import app.rentera.NetDatabaseHelper;

public class VSNetProvider extends BaseProvider {

    @Override
    public SQLiteOpenHelper createDbHelper() {
        return new NetDatabaseHelper(getContext());
    }

    @Override
    public String[] getTableNames() {
        return new String[]{
                "vs_mod_info",
                "vs_app_config_cache",
                "vs_app_info_cache",
                "vs_speed_info"
        };
    }

    @Override
    public UriMatcher createUriMatcher() {
        return new UriMatcher(UriMatcher.NO_MATCH);
    }
}
