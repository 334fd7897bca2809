package app.common.core.splits.install;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import app.util.FileUtils;

import java.io.File;

/**
 * Reads a package file another app shares by content uri through the content resolver and copies it
 * into this app's cache under the name the provider gives it (so its extension still tells apk, apks
 * and xapk apart).
 */
public class SplitsFileHelper {

    private static final SplitsFileHelper INSTANCE = new SplitsFileHelper();

    public static SplitsFileHelper getInstance() {
        return INSTANCE;
    }

    public File copyToFile(Context context, Uri uri) throws Exception {
        String name = uri.getLastPathSegment();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    name = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        File file = new File(context.getCacheDir(), new File(name).getName());
        ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        FileUtils.copyStreamToFile(new ParcelFileDescriptor.AutoCloseInputStream(descriptor), file, true);
        return file;
    }
}
