/*
 * Answers every query with the same fixed one-row cursor, whose single "data" column holds the
 * string "true". Writes and type lookups are no-ops.
 */
package com.dalbera.android.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.Nullable;

public class SupportModProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // No setup is needed, since query builds its result from constants alone.
        return true;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Nothing is read from the uri, projection or selection, so every caller querying this
        // provider gets the identical answer.
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"data"});
        matrixCursor.addRow(new Object[]{"true"});
        return matrixCursor;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
