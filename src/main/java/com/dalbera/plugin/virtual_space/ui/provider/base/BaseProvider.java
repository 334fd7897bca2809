/*
 * Implements a generic SQLite content provider. Subclasses supply the open helper, a list of
 * allowed table names and a URI matcher. Every read and write maps a URI of the form table or
 * table/id onto that table. The helper is created lazily on the first such call, while onCreate
 * only caches the names and the matcher. Each write notifies the content resolver, so cursors
 * registered by query see the change. Static helpers read typed columns from a cursor and hide any
 * failure.
 */
package com.dalbera.plugin.virtual_space.ui.provider.base;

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

import androidx.annotation.NonNull;

import app.util.GameLog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseProvider extends ContentProvider {

    private static final String TAG = BaseProvider.class.getSimpleName();

    public abstract SQLiteOpenHelper createDbHelper();

    public abstract String[] getTableNames();

    public abstract UriMatcher createUriMatcher();

    /**
     * Created by whichever read or write method runs first; onCreate leaves it null.
     */
    public SQLiteOpenHelper dbHelper;
    public String[] tableNames;
    public UriMatcher uriMatcher;

    public static final void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Any failure, such as a column absent from the projection (index -1), returns -1 instead of
     * throwing, after printing the stack trace.
     */
    public static final int getIntColumn(Cursor cursor, String colname) {
        int ret = -1;
        try {
            ret = cursor.getInt(cursor.getColumnIndex(colname));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Works like getIntColumn but stays silent: any failure returns -1 and nothing is logged.
     */
    public static final long getLongColumn(Cursor cursor, String colname) {
        long ret = -1;
        try {
            ret = cursor.getLong(cursor.getColumnIndex(colname));
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Returns null on failure, so a missing column and an SQL NULL look the same to the caller.
     */
    public static final String getStringColumn(Cursor cursor, String colname) {
        String ret = null;
        try {
            ret = cursor.getString(cursor.getColumnIndex(colname));
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Checks every read and write: the path segment must exactly equal one of the subclass's table
     * names, or IllegalArgumentException is thrown, so no other table name reaches the SQL. It
     * uses the list cached by onCreate and falls back to getTableNames if onCreate has not run.
     */
    private String requireKnownTable(String table) {
        final String[] names = tableNames != null ? tableNames : getTableNames();
        if (names != null && table != null) {
            for (String name : names) {
                if (table.equals(name)) {
                    return table;
                }
            }
        }
        throw new IllegalArgumentException("Unknown table " + table);
    }

    // Lets a subclass answer a query from its selection arguments alone; null falls back to the table query.
    public Cursor queryOverride(String[] selectionArgs) {
        return null;
    }

    @Override
    public final int bulkInsert(@NonNull Uri uri, ContentValues[] values) {
        if (dbHelper == null) dbHelper = createDbHelper();
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        // All replaces share one transaction, so an exception before setTransactionSuccessful
        // rolls back every row written so far.
        db.beginTransaction();
        int count = 0;
        try {
            // A URI with no path segments, or an unknown table, throws here before count is set,
            // so the catch leaves count at 0 and nothing is committed.
            final String table = requireKnownTable(new ArrayList<>(uri.getPathSegments()).remove(0));
            count = values.length;
            for (int i = 0; i < count; i++) {
                ContentValues value = values[i];
                // replace overwrites any existing row that conflicts on a unique key instead of
                // failing.
                db.replace(table, null, value);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.endTransaction();
        }
        // The notification is sent even when the batch was rolled back.
        if (getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public final int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        if (dbHelper == null) dbHelper = createDbHelper();
        int rows = -1;
        try {
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            final List<String> pathSegments = new ArrayList<>(uri.getPathSegments());
            final String table = requireKnownTable(pathSegments.remove(0));
            String id = "";
            if (!pathSegments.isEmpty()) {
                id = pathSegments.remove(0);
            }
            // For .../app_info/5 with selection "pkg=?", the final selection is "id=5 AND(pkg=?)".
            // With no selection it is just "id=5". A non-numeric id throws NumberFormatException,
            // which the catch turns into -1.
            if (!TextUtils.isEmpty(id)) {
                // the id is read as a number so it cannot carry SQL into the selection
                id = String.valueOf(Long.parseLong(id));
                if (TextUtils.isEmpty(selection)) {
                    selection = "id=" + id;
                } else {
                    selection = "id=" + id + " AND(" + selection + ")";
                }
            }
            GameLog.infoAll(TAG, "table", table);
            rows = db.delete(table, selection, selectionArgs);
            if (getContext().getContentResolver() != null) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            rows = -1;
        }
        return rows;
    }

    @Override
    public final String getType(@NonNull Uri uri) {
        // Match codes are read in pairs: even code 2k gives the directory type of table k, and odd
        // code 2k+1 gives its item type. For example, code 3 maps to tableNames[1] as an item.
        int match = uriMatcher.match(uri);
        if (match % 2 == 0) {
            return "vnd.android.cursor.dir/" + tableNames[match / 2];
        } else {
            return "vnd.android.cursor.items/" + tableNames[match / 2];
        }
    }

    @Override
    public final Uri insert(@NonNull Uri uri, ContentValues values) {
        if (dbHelper == null) dbHelper = createDbHelper();
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final String table = requireKnownTable(new ArrayList<>(uri.getPathSegments()).remove(0));
        // The values are copied before inserting. An empty set inserts a row whose reserve column
        // is NULL, because SQLite needs at least one column.
        final long id = db.insert(table, "reserve", values != null ? new ContentValues(values) : new ContentValues());
        if (id < 0) {
            throw new SQLException("Failed to insert row into " + uri);
        }
        // The notification goes to the new row's URI, for example .../app_info/12, not to the
        // request URI.
        final Uri retVal = ContentUris.withAppendedId(uri, id);
        if (getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(retVal, null);
        }
        return retVal;
    }


    @Override
    public boolean onCreate() {
        // Only caches the subclass lists; the database is not opened here.
        tableNames = getTableNames();
        uriMatcher = createUriMatcher();
        return false;
    }

    @Override
    public final Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (dbHelper == null) dbHelper = createDbHelper();
        // Any non-empty selectionArgs first go to queryOverride. A non-null cursor from it is
        // returned before the table name is checked, and it gets no notification URI.
        if (selectionArgs != null && selectionArgs.length > 0) {
            Cursor cursor = queryOverride(selectionArgs);
            if (cursor != null) {
                return cursor;
            }
        }
        final SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final List<String> pathSegments = new ArrayList<>(uri.getPathSegments());
        final String table = requireKnownTable(pathSegments.remove(0));
        String id = "";
        if (!pathSegments.isEmpty()) {
            id = pathSegments.remove(0);
        }
        // The builder joins this id clause to the caller's selection with AND. A non-numeric id
        // throws NumberFormatException to the caller.
        if (!TextUtils.isEmpty(id)) {
            qb.appendWhere("id=");
            qb.appendWhere(String.valueOf(Long.parseLong(id)));
        }
        qb.setTables(table);
        // Strict mode makes the builder validate the caller's selection before it runs the query.
        qb.setStrict(true);
        Cursor ret;
        ret = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Registering the request URI lets the notifyChange calls in the write methods reach
        // observers of this cursor.
        if (ret != null && getContext().getContentResolver() != null) {
            ret.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return ret;
    }

    @Override
    public final int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (dbHelper == null) dbHelper = createDbHelper();
        int rows;
        final SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final List<String> pathSegments = new ArrayList<>(uri.getPathSegments());
        final String table = requireKnownTable(pathSegments.remove(0));
        String id = "";
        if (!pathSegments.isEmpty()) {
            id = pathSegments.remove(0);
        }
        // With an id, the caller's selection and arguments are discarded and only that row is
        // targeted; for example, .../praise/7 updates where id=7. Unlike delete, failures here
        // propagate to the caller.
        if (!TextUtils.isEmpty(id)) {
            selection = "id=" + Long.parseLong(id);
            selectionArgs = null;
        }
        rows = db.update(table, values, selection, selectionArgs);
        if (getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rows;
    }
}
