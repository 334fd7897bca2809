/*
 * Generic SQLite-backed ContentProvider in which the first path segment of a URI names the table
 * and an optional second segment names a row, matched against an id column. Subclasses supply the
 * SQLiteOpenHelper and the MIME type names. onCreate fills typeNames and uriMatcher, while the
 * helper is created lazily by the first insert, bulkInsert, query, update or delete. Each data
 * method passes the segment through resolveTableName and then prepareTable before it touches the
 * table, and it notifies the content resolver afterwards. The static cursor helpers read a column
 * by name and return a fallback value instead of throwing.
 */
package com.dalbera.lib.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseProvider extends ContentProvider {

    /**
     * All data methods share this helper, and it stays null until the first of them calls
     * createDatabaseHelper.
     */
    public SQLiteOpenHelper databaseHelper = null;
    /**
     * Set in onCreate and read by getType, so getType depends on onCreate having run.
     */
    public UriMatcher uriMatcher = null;
    public String[] typeNames = null;

    /**
     * Tolerates null, and any exception thrown by close is printed and swallowed.
     */
    public final static void closeCursor(Cursor cursor) {
        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 when the lookup or the read throws, for example for an unknown column, so that
     * result looks the same as a stored -1.
     */
    public final static int getIntColumn(Cursor cursor, String columnName) {
        int col = -1;
        try {
            col = cursor.getInt(cursor.getColumnIndex(columnName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return col;
    }

    /**
     * Uses the same -1 fallback as getIntColumn, but the exception is dropped without printing.
     */
    public final static long getLongColumn(Cursor cursor,
                                           String columnName) {
        long col = -1;
        try {
            col = cursor.getLong(cursor.getColumnIndex(columnName));
        } catch (Exception e) {
        }
        return col;
    }

    /**
     * Returns null when the lookup or the read throws, and also when the stored value is SQL NULL.
     */
    public final static String getStringColumn(Cursor cursor,
                                               String columnName) {
        String col = null;
        try {
            col = cursor.getString(cursor.getColumnIndex(columnName));
        } catch (Exception e) {
        }
        return col;
    }

    /**
     * Writes each value with replace inside one transaction, so a row whose key already exists is
     * overwritten rather than rejected. If anything in the try block throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
     */
    @Override
    public final int bulkInsert(Uri uri, ContentValues[] values) {
        if (databaseHelper == null) {
            databaseHelper = createDatabaseHelper();
        }
        int rows = 0;
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            List<String> parts = new ArrayList<>(uri.getPathSegments());
            // remove(0) throws on a URI with no path segments. Here the catch below takes that
            // exception and rows stays 0.
            String tableName = resolveTableName(parts.remove(0));
            prepareTable(db, tableName);
            int count = values.length;
            // the full count is reported once the table is resolved, even if a row fails
            rows = count;
            for (int i = 0; i < count; i++) {
                db.replace(tableName, null, values[i]);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        // Observers of uri are notified whether or not the transaction committed.
        if (getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rows;
    }

    /**
     * Deletes from the table named by the first segment. A second segment narrows the delete to
     * that id and is ANDed with any selection the caller passes.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        if (databaseHelper == null) {
            databaseHelper = createDatabaseHelper();
        }
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int rows;
        List<String> parts = new ArrayList<>(uri.getPathSegments());
        String tableName = resolveTableName(parts.remove(0));
        prepareTable(db, tableName);
        // When the second segment is missing or empty, the caller's selection is left as it is, so
        // a table-only URI with no selection deletes every row.
        String id = (!parts.isEmpty() ? parts.remove(0) : "");
        if (!TextUtils.isEmpty(id)) {
            if (TextUtils.isEmpty(selection)) {
                selection = "id=?";
            } else {
                // Example: for notes/5 with selection x=? and args [a], the statement runs with
                // id=? AND(x=?) and args [5, a].
                selection = "id=?" + " " + "AND" + "(" + selection + ")";
            }
            // the id from the path is bound as the first argument
            String[] args = new String[selectionArgs != null ? selectionArgs.length + 1 : 1];
            args[0] = id;
            if (selectionArgs != null) {
                System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
            }
            selectionArgs = args;
        }
        rows = db.delete(tableName, selection, selectionArgs);
        if (getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rows;
    }

    @Override
    public final String getType(Uri uri) {
        // Example: match code 4 gives dir/typeNames[2] and code 5 gives item/typeNames[2].
        // NO_MATCH (-1) is odd and -1/2 is 0 in Java, so it yields the item type of typeNames[0].
        final int match = uriMatcher.match(uri);
        // An empty typeNames array returns an empty type instead of failing on an index.
        if (typeNames.length == 0) {
            return "";
        }
        // even match codes stand for directories, odd ones for single items
        if (match % 2 == 0) {
            return "vnd.android.cursor.dir" + "/" + typeNames[match / 2];
        }
        return "vnd.android.cursor.item" + "/" + typeNames[match / 2];
    }

    /**
     * Called lazily from each data method, not from onCreate.
     */
    public abstract SQLiteOpenHelper createDatabaseHelper();

    /**
     * Called once from onCreate. Entry i serves match code 2i as a directory and 2i+1 as a single
     * item.
     */
    public abstract String[] createTypeNames();

    /**
     * The default matcher has no registered URIs, so every match returns NO_MATCH. Subclasses add
     * patterns whose codes follow the pairing in getType.
     */
    public UriMatcher createUriMatcher() {
        return new UriMatcher(UriMatcher.NO_MATCH);
    }

    /**
     * Inserts a copy of values and returns uri with the new row id appended. Observers are
     * notified on that row URI, not on uri itself.
     */
    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        if (databaseHelper == null) {
            databaseHelper = createDatabaseHelper();
        }
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        List<String> parts = new ArrayList<>(uri.getPathSegments());
        String tableName = resolveTableName(parts.remove(0));
        prepareTable(db, tableName);
        // Passed as SQLite's null-column hack, so an empty ContentValues still inserts a row, with
        // the column named reserve set to NULL.
        String nullColumnHack = "reserve";
        ContentValues insertValues = values != null ? new ContentValues(
                values) : new ContentValues();
        long id;
        id = db.insert(tableName, nullColumnHack, insertValues);
        // SQLiteDatabase.insert returns -1 on failure, and here that becomes an exception instead
        // of a returned URI.
        if (id < 0) {
            throw new SQLException(
                    "Failed to insert row into " + uri);
        }
        Uri rowUri = ContentUris.withAppendedId(uri, id);
        if (getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(rowUri, null);
        }
        return rowUri;
    }

    /**
     * Only prepares the type names and the matcher; the database helper waits for the first data
     * call.
     */
    @Override
    public boolean onCreate() {
        typeNames = createTypeNames();
        uriMatcher = createUriMatcher();
        return false;
    }

    /**
     * Non-empty selectionArgs are first offered to queryFromArgs. A non-null cursor from it is
     * returned as is, which skips table resolution and the notification URI.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection,
                              String[] selectionArgs, String sortOrder) {
        if (databaseHelper == null) {
            databaseHelper = createDatabaseHelper();
        }
        Cursor cursor = null;
        if (selectionArgs != null && selectionArgs.length > 0) {
            cursor = queryFromArgs(selectionArgs);
            if (cursor != null) {
                return cursor;
            }
        }
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        List<String> parts = new ArrayList<>(uri.getPathSegments());
        String tableName = resolveTableName(parts.remove(0));
        prepareTable(db, tableName);
        String id = (!parts.isEmpty() ? parts.remove(0) : "");
        // The path id is escaped into the builder's WHERE clause as id='...', and the builder ANDs
        // it with the caller's selection.
        if (!TextUtils.isEmpty(id)) {
            qb.appendWhere("id=");
            qb.appendWhereEscapeString(id);
        }
        qb.setTables(tableName);
        cursor = qb.query(db, projection, selection, selectionArgs, null, null,
                sortOrder);
        // Registering uri lets this cursor's observers hear notifyChange calls made for that URI.
        if (cursor != null && getContext().getContentResolver() != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    /**
     * Hook that returns null by default, so query falls through to the table lookup.
     */
    public Cursor queryFromArgs(String[] selectionArgs) {
        return null;
    }

    /**
     * Hook that runs with the resolved table name before every read or write; it does nothing by
     * default.
     */
    public void prepareTable(SQLiteDatabase db, String tableName) {

    }

    /**
     * Maps the first path segment to the table name; by default it returns the segment unchanged.
     */
    public String resolveTableName(String tableName) {
        return tableName;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection,
                            String[] selectionArgs) {
        if (databaseHelper == null) {
            databaseHelper = createDatabaseHelper();
        }
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        int rows = 0;
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        List<String> parts = new ArrayList<>(uri.getPathSegments());
        String tableName = resolveTableName(parts.remove(0));
        prepareTable(db, tableName);
        String id = (!parts.isEmpty() ? parts.remove(0) : "");
        // When the URI carries an id, the caller's selection and selectionArgs are discarded and
        // only id=? with that id is used. Unlike delete, the two are not combined.
        if (!TextUtils.isEmpty(id)) {
            selection = "id=?";
            selectionArgs = new String[]{id};
        }
        // With no id and a null selection, this updates every row of the table.
        rows = db.update(tableName, values, selection, selectionArgs);
        if (getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rows;
    }
}
