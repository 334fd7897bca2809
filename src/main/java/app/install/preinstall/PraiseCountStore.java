/*
 * Keeps a local praise count per archive id in praise_count and merges it with the count the
 * server reports. getPraiseCount reads the saved value and raises it to the server count when that
 * is higher, writing the new value back through savePraiseCount. A count once seen is therefore
 * never shown lower later. A single instance is created lazily.
 */
package app.install.preinstall;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.provider.base.BaseProvider;

public class PraiseCountStore {

    private volatile static PraiseCountStore instance;

    private PraiseCountStore() {
    }

    /**
     * Double-checked locking. The volatile field lets other threads see a fully built instance
     * without taking the lock.
     */
    public static final PraiseCountStore getInstance() {
        if (instance == null) {
            synchronized (PraiseCountStore.class) {
                if (instance == null) {
                    instance = new PraiseCountStore();
                }
            }
        }
        return instance;
    }


    public int getPraiseCount(String shareId, int originalCount) {
        int praiseCount = 0;
        Uri uri = PraiseCountContract.CONTENT_URI;
        String where = String.format("%s = ?", PraiseCountContract.COLUMN_ARCHIVE_ID);
        String[] params = new String[]{shareId};
        try {
            Cursor cursor = UIApp.getInstance().getContentResolver().query(uri, null, where, params, null);
            if (cursor.moveToFirst()) {
                praiseCount = BaseProvider.getIntColumn(cursor, PraiseCountContract.COLUMN_ARCHIVE_COUNT);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: saved 3 and server 5 saves 5 and returns 5; saved 7 and server 5 returns 7
        // without writing. A failed query leaves 0, so any positive server count is then saved.
        if (praiseCount < originalCount) {
            savePraiseCount(shareId, originalCount);
            praiseCount = originalCount;
        }
        return praiseCount;
    }

    /**
     * Writes a single row through bulkInsert and prints any exception instead of throwing it.
     */
    public void savePraiseCount(String shareId, int originalCount) {
        Uri uri = PraiseCountContract.CONTENT_URI;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(PraiseCountContract.COLUMN_ARCHIVE_ID, shareId);
            contentValues.put(PraiseCountContract.COLUMN_ARCHIVE_COUNT, originalCount);
            UIApp.getInstance().getContentResolver().bulkInsert(uri, new ContentValues[]{contentValues});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
