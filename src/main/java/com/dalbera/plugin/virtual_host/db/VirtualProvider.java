/*
 * Sets up a BaseProvider backed by a ConfigDbHelper on this provider's context, with one type
 * name, virtual_support_tag_config. Its UriMatcher is created with no patterns added here, so
 * matching returns NO_MATCH.
 */
package com.dalbera.plugin.virtual_host.db;

import android.content.UriMatcher;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalbera.lib.provider.BaseProvider;

import app.virtual.config.ConfigDbHelper;

public class VirtualProvider extends BaseProvider {
    @Override
    public SQLiteOpenHelper createDatabaseHelper() {
        return new ConfigDbHelper(getContext());
    }

    @Override
    public String[] createTypeNames() {
        return new String[] {
                "virtual_support_tag_config",
        };
    }

    @Override
    public UriMatcher createUriMatcher() {
        return new UriMatcher(UriMatcher.NO_MATCH);
    }
}
