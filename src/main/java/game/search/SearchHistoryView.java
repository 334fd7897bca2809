/*
 * List callback view that receives the search history as a database cursor.
 */
package game.search;

import android.database.Cursor;

import app.list.BaseListCallback;

public interface SearchHistoryView extends BaseListCallback {
    void showHistory(Cursor cursor);
}
