package app.msg.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.dalbera.lib.fcm.FCMApp;
import com.dalbera.lib.provider.BaseProvider;

import message.cache.MsgDispatcher;

/**
 * Read-state store for official messages, accessed through the content provider.
 */
public class OfficialMessageDao {

    /**
     * 插入官方消息
     *
     * @param msgId 消息ID
     */
    public static void insert(String msgId) {
        try {
            // Dispatcher is notified before the row is written, so listeners update even if the
            // insert throws.
            MsgDispatcher.getOfficialInstance().onMessageRead(msgId);
            ContentValues values = new ContentValues();
            values.put(OfficialMessageTable.COLUMN_MSG_ID, msgId);
            FCMApp.getInstance().getContentResolver().bulkInsert(
                    OfficialMessageTable.CONTENT_URI,
                    new ContentValues[]{values}
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据消息ID判断消息是否已存在
     *
     * @param msgId 消息ID
     * @return 存在返回true，不存在返回false
     */
    public static boolean exists(String msgId) {
        // Returns false on any error, including a null cursor, so a failed lookup counts as not
        // read.
        Cursor cursor = null;
        try {
            String selection = String.format(
                    "%s = ? ",
                    OfficialMessageTable.COLUMN_MSG_ID
            );

            String[] selectionArgs = new String[]{msgId};

            cursor = FCMApp.getInstance().getContentResolver().query(
                    OfficialMessageTable.CONTENT_URI,
                    null,
                    selection,
                    selectionArgs,
                    null
            );

            return cursor.getCount() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the exception path, so the cursor is closed.
            BaseProvider.closeCursor(cursor);
        }
        return false;
    }
}
