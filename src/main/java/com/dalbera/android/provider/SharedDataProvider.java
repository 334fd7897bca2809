/*
 * Exposes one stored string for reading. Every query returns a one-row cursor that holds it, while
 * getType, insert, delete and update do nothing and return null or zero.
 */
package com.dalbera.android.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.Nullable;

public class SharedDataProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Preferences are opened on each query, so the cursor carries the value as stored at call
        // time. The uri, projection, selection and sort arguments are all ignored.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("shared_data", Context.MODE_PRIVATE);
        // An unset key yields an empty string, so the single cell is never null.
        String data = sharedPreferences.getString("shared_key", "");
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"data"});
        matrixCursor.addRow(new Object[]{data});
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
