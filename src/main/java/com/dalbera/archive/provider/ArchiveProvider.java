/*
 * A content provider whose database comes from ArchiveDbHelper and which declares two type names,
 * praise and praise_count, to BaseProvider.
 */
package com.dalbera.archive.provider;

import android.database.sqlite.SQLiteOpenHelper;

import com.dalbera.lib.provider.BaseProvider;

import archive.db.ArchiveDbHelper;

public class ArchiveProvider extends BaseProvider {

    @Override
    public SQLiteOpenHelper createDatabaseHelper() {
        // Builds a new helper on the provider's context each time it is called.
        return new ArchiveDbHelper(getContext());
    }

    @Override
    public String[] createTypeNames() {
        return new String[]{
                "praise",
                "praise_count"
        };
    }


}
