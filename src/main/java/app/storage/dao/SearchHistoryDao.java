/*
 * Stores and reads search history rows through the search history content URI, grouped by a type
 * string with "game" as the default group. Deletes and inserts catch and log their failures.
 * Queries return the raw cursor, which the caller must close and can read with getContent.
 * registerObserver reports changes to that URI and to any URI beneath it.
 */
package app.storage.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;

import app.storage.contract.SearchHistoryContract;
import com.dalbera.lib.provider.BaseProvider;

public class SearchHistoryDao {

    public static final String DEFAULT_TYPE = "game";

    /**
     * The type is not part of the clause, so this text is removed from every type.
     */
    public static void deleteByContent(Context context, String content) {
        try {
            context.getContentResolver().delete(SearchHistoryContract.CONTENT_URI, SearchHistoryContract.COLUMN_CONTENT + "=?", new String[]{content});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearGameHistory(Context context) {
        deleteByType(context, DEFAULT_TYPE);
    }

    public static void deleteByType(Context context, String type) {
        try {
            context.getContentResolver().delete(SearchHistoryContract.CONTENT_URI, SearchHistoryContract.COLUMN_SEARCH_TYPE + "=?", new String[]{type});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cursor must already be positioned on a row.
     */
    public static String getContent(Cursor cursor) {
        return BaseProvider.getStringColumn(cursor, SearchHistoryContract.COLUMN_CONTENT);
    }

    public static Cursor queryGameHistory(Context context) {
        return queryByType(context, DEFAULT_TYPE);
    }

    public static Cursor queryByType(Context context, String type) {
        // Exceptions are not caught here, unlike in the write methods, and a resolver query can
        // return null, so callers must handle both.
        return context.getContentResolver().query(SearchHistoryContract.CONTENT_URI, null, SearchHistoryContract.COLUMN_SEARCH_TYPE + " = ? ", new String[]{type}, SearchHistoryContract.COLUMN_TIME + " desc");
    }

    public static void registerObserver(ContentResolver cr, ContentObserver obser) {
        cr.registerContentObserver(SearchHistoryContract.CONTENT_URI, true, obser);
    }

    /**
     * Stamps the row with the current time in milliseconds, which queryByType sorts on, newest
     * first. Content is the primary key, so the same text inserted again conflicts with its
     * earlier row.
     */
    public static void insertHistory(Context context, String content, String type) {
        try {
            ContentValues cv = new ContentValues();
            cv.put(SearchHistoryContract.COLUMN_CONTENT, content);
            cv.put(SearchHistoryContract.COLUMN_SEARCH_TYPE, type);
            cv.put(SearchHistoryContract.COLUMN_TIME, Long.valueOf(System.currentTimeMillis()));
            context.getContentResolver().bulkInsert(SearchHistoryContract.CONTENT_URI, new ContentValues[]{cv});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
