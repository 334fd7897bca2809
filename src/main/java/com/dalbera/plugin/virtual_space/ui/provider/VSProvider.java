/*
 * Exposes the database built by VsInfoDbHelper through BaseProvider's generic read and write
 * methods. Only the seven tables listed below are accepted as a URI's first path segment. The URI
 * matcher starts with no entries.
 */
package com.dalbera.plugin.virtual_space.ui.provider;

import android.content.UriMatcher;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalbera.plugin.virtual_space.ui.provider.base.BaseProvider;

import app.storage3.VsInfoDbHelper;

public class VSProvider extends BaseProvider {

	@Override
	public SQLiteOpenHelper createDbHelper() {
		return new VsInfoDbHelper(getContext());
	}

	@Override
	public String[] getTableNames() {
		return new String[]{
				"app_info",
				"praise",
				"praise_count",
				"virtual_app_config",
				"vs_pre_install",
				"virtual_down",
				"app_pin"
		};
	}

	@Override
	public UriMatcher createUriMatcher() {
		return new UriMatcher(UriMatcher.NO_MATCH);
	}
}
