/*
 * Records which archives the logged-in user has praised, as rows pairing the user token with the
 * archive id in the praise table. Both methods are static and go through the content resolver. The
 * singleton instance carries no state. When no user is logged in, hasPraised returns false and
 * addPraise does nothing.
 */
package app.install.preinstall;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.auth.AuthManager;

public class PraiseStore {

    private volatile static PraiseStore instance;

    private PraiseStore() {
    }

    public static final PraiseStore getInstance() {
        if (instance == null) {
            synchronized (PraiseStore.class) {
                if (instance == null) {
                    instance = new PraiseStore();
                }
            }
        }
        return instance;
    }

    /**
     * True when any row matches both this user's token and the archive id. It is false when logged
     * out or when the query throws.
     */
    public static boolean hasPraised(String archiveId) {
        if (!AuthManager.getInstance().isLoggedIn()) {
            return false;
        }
        String userId = AuthManager.getInstance().getUserToken();
        Uri uri = PraiseContract.CONTENT_URI;
        String where = String.format("%s = ? AND  %s = ?",
                PraiseContract.COLUMN_USER_ID, PraiseContract.COLUMN_ARCHIVE_ID);
        String[] params = new String[]{userId, archiveId};
        try {
            Cursor cursor = UIApp.getInstance().getContentResolver().query(uri, null, where, params, null);
            boolean moveToFirst = cursor.moveToFirst();
            cursor.close();
            return moveToFirst;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Adds a row without checking for an existing one. hasPraised tests only whether a row exists,
     * so its answer does not depend on how many matching rows there are.
     */
    public static void addPraise(String archiveId) {
        if (!AuthManager.getInstance().isLoggedIn()) {
            return;
        }
        String userId = AuthManager.getInstance().getUserToken();
        Uri uri = PraiseContract.CONTENT_URI;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(PraiseContract.COLUMN_USER_ID, userId);
            contentValues.put(PraiseContract.COLUMN_ARCHIVE_ID, archiveId);
            UIApp.getInstance().getContentResolver().bulkInsert(uri, new ContentValues[]{contentValues});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
