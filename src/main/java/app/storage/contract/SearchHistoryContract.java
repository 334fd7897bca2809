/*
 * Defines the search history table and its content URI. The table is keyed by the searched text,
 * with a time and a search type, and sits under the same authority as downloads.
 */
package app.storage.contract;

import android.net.Uri;

public class SearchHistoryContract {
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_SEARCH_TYPE = "search_type";
    public static final String COLUMN_TIME = "time";
    public static Uri CONTENT_URI = new Uri.Builder().scheme("content").authority("net.pro.playmods").appendPath(SearchHistoryContract.TABLE_NAME).build();
    /**
     * TABLE_NAME is a compile-time constant, so it is inlined here even though it is declared
     * below.
     */
    public static final String CREATE_TABLE_SQL = String.format("create table if not exists %s (%s text primary key,%s bigint,%s text)", new Object[]{SearchHistoryContract.TABLE_NAME, COLUMN_CONTENT, COLUMN_TIME, COLUMN_SEARCH_TYPE});
    public static final String TABLE_NAME = "search_historys";
}
