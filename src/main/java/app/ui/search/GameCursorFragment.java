/*
 * Shows game search history from a database cursor and reloads it when the stored history changes.
 * onRefresh queries a new cursor and gives it to the view. It then closes the previous cursor and
 * replaces the content observer with a new CursorChangeObserver registered through
 * SearchHistoryDao. On a change notification the observer requeries the current cursor and shows
 * it again. onDestroy closes the cursor and unregisters the observer.
 */
package app.ui.search;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.dalbera.lib.provider.BaseProvider;

import app.storage.dao.SearchHistoryDao;
import app.ui.page.BasePresenter;
import game.search.SearchHistoryView;

public class GameCursorFragment extends BasePresenter<SearchHistoryView> {


    private Cursor cursor;

    private CursorChangeObserver observer;
    private ContentResolver resolver;

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The current cursor stays open while the view lives and is closed in onDestroy; a
        // replaced cursor is closed here.
        Cursor oldCursor = cursor;
        cursor = SearchHistoryDao.queryGameHistory(this.activity);
        view.showHistory(cursor);
        if (oldCursor != null)
            BaseProvider.closeCursor(oldCursor);
        // The old observer is unregistered before the new one is added, so repeated refreshes
        // leave only one observer requerying.
        if (resolver != null && observer != null)
            resolver.unregisterContentObserver(observer);
        // A ContentObserver built with a Handler delivers onChange on that handler's thread.
        observer = new CursorChangeObserver(handler);
        resolver = this.activity.getContentResolver();
        SearchHistoryDao.registerObserver(resolver, observer);
    }

    public boolean hasData() {
        // False before the first onRefresh and after onDestroy, because cursor is null then.
        return cursor != null && cursor.getCount() > 0;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseProvider.closeCursor(cursor);
        cursor = null;
        if (resolver != null && observer != null)
            resolver.unregisterContentObserver(observer);
    }

    public class CursorChangeObserver extends ContentObserver {
        public CursorChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            try {
                // Refreshes the existing cursor in place and hands the same object to the view.
                // Any exception is printed and dropped.
                cursor.requery();
                view.showHistory(cursor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
