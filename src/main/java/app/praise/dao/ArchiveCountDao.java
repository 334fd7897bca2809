/*
 * Keeps one praise count per archive in the praise_count table, working through the app's content
 * resolver. The stored count never drops below a number a caller reports. syncArchiveCount reads
 * the stored value and writes the reported number through insertArchiveCount only when that number
 * is higher. Both methods print and swallow any exception, so a failure shows up only as a lower
 * or unchanged count.
 */
package app.praise.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.praise.data.PraiseCountContract;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.provider.BaseProvider;

public class ArchiveCountDao {

    /**
     * Volatile so that a thread which sees a non-null instance in getInstance's double-checked
     * lock also sees it fully constructed.
     */
    private static volatile ArchiveCountDao instance;

    private ArchiveCountDao() {
    }

    public static final ArchiveCountDao getInstance() {
        if (instance == null) {
            synchronized (ArchiveCountDao.class) {
                if (instance == null) {
                    instance = new ArchiveCountDao();
                }
            }
        }
        return instance;
    }

    /**
     * 同步存档点赞数
     *
     * @param archiveId      存档id
     * @param archiveZanNumber 存档点赞数
     */
    public int syncArchiveCount(String archiveId, int archiveZanNumber) {
        Uri uri = PraiseCountContract.CONTENT_URI;
        String where = String.format("%s = ?", PraiseCountContract.COLUMN_ARCHIVE_ID);
        String[] args = new String[]{archiveId};
        Cursor cursor = null;
        // Stays 0 when no row matches or the query throws, so a first sync writes any positive
        // reported number.
        int count = 0;
        try {
            cursor = LibApplication.instance.getContentResolver().query(uri, null, where, args, null);
            if (cursor.moveToFirst()) {
                count = BaseProvider.getIntColumn(cursor, PraiseCountContract.COLUMN_ARCHIVE_COUNT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BaseProvider.closeCursor(cursor);
        }
        // The result is the larger of the stored and reported counts. With stored 5 and reported
        // 8, it writes 8 and returns 8; with stored 10 and reported 8, it writes nothing and
        // returns 10; with no row and reported 0, it writes nothing and returns 0.
        if (count < archiveZanNumber) {
            insertArchiveCount(archiveId, archiveZanNumber);
            count = archiveZanNumber;
        }
        return count;
    }

    /**
     * 写入存档点赞数
     *
     * @param archiveId      存档id
     * @param archiveZanNumber 存档点赞数
     */
    public void insertArchiveCount(String archiveId, int archiveZanNumber) {
        Uri uri = PraiseCountContract.CONTENT_URI;
        try {
            ContentValues values = new ContentValues();
            values.put(PraiseCountContract.COLUMN_ARCHIVE_ID, archiveId);
            values.put(PraiseCountContract.COLUMN_ARCHIVE_COUNT, archiveZanNumber);
            ContentResolver resolver = LibApplication.instance.getContentResolver();
            // A one-row bulk insert. archive_id is the primary key, so what happens to an existing
            // row for the same archive is decided by the provider's insert handling.
            resolver.bulkInsert(uri, new ContentValues[]{values});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
