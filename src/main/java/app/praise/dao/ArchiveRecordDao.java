/*
 * Records which archives have a row in the praise table and checks whether one exists, both
 * through the app's content resolver. hasArchive looks up rows by archive id, and insertArchive
 * adds a row holding only that id. The table does not key on the id, so a caller that wants one
 * row per id has to check with hasArchive before inserting. Errors are printed and swallowed,
 * never passed to the caller.
 */
package app.praise.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.praise.data.PraiseContract;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.provider.BaseProvider;

public class ArchiveRecordDao {

    /**
     * Volatile for the double-checked locking in getInstance, so a published instance is seen
     * fully built.
     */
    private static volatile ArchiveRecordDao instance;

    private ArchiveRecordDao() {
    }

    public static final ArchiveRecordDao getInstance() {
        if (instance == null) {
            synchronized (ArchiveRecordDao.class) {
                if (instance == null) {
                    instance = new ArchiveRecordDao();
                }
            }
        }
        return instance;
    }


    /**
     * 检测是否存在相同的存档
     *
     * @param archiveId      存档id
     * @return true 存在相同的存档id
     */
    public static boolean hasArchive(String archiveId) {
        Uri uri = PraiseContract.CONTENT_URI;
        String where = String.format(" %s = ?", PraiseContract.COLUMN_ARCHIVE_ID);
        String[] args = new String[]{archiveId};
        Cursor cursor = null;
        // Stays false if the query throws, so a failed lookup reads the same as a missing archive.
        boolean result = false;
        try {
            cursor = LibApplication.instance.getContentResolver().query(uri, null, where, args, null);
            // moveToFirst is true when at least one row matched, however many duplicates there
            // are.
            result = cursor.moveToFirst();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BaseProvider.closeCursor(cursor);
        }
        return result;
    }

    /**
     * 插入一条存档记录
     * @param archiveId 存档id
     */
    public static void insertArchive(String archiveId) {
        Uri uri = PraiseContract.CONTENT_URI;
        try {
            ContentValues values = new ContentValues();
            // Only the id is written; the praise column is left unset in the new row.
            values.put(PraiseContract.COLUMN_ARCHIVE_ID, archiveId);
            LibApplication.instance.getContentResolver().bulkInsert(uri, new ContentValues[]{values});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
