package app.storage2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

/**
 * Reads a document's columns from its provider and answers what a document uri can do.
 */
public class DocumentProviderHelper {

    public static boolean isProviderUri(Context context, Uri uri) {
        return DocumentsContract.isDocumentUri(context, uri);
    }

    public static boolean isVirtual(Context context, Uri uri) {
        return isProviderUri(context, uri) && (getFlags(context, uri) & DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0;
    }

    public static String getName(Context context, Uri uri) {
        return queryString(context, uri, DocumentsContract.Document.COLUMN_DISPLAY_NAME);
    }

    /**
     * The MIME type, null for a directory.
     */
    public static String getType(Context context, Uri uri) {
        String type = getRawType(context, uri);
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(type) ? null : type;
    }

    public static boolean isDirectory(Context context, Uri uri) {
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(getRawType(context, uri));
    }

    public static boolean isFile(Context context, Uri uri) {
        String type = getRawType(context, uri);
        return !DocumentsContract.Document.MIME_TYPE_DIR.equals(type) && !TextUtils.isEmpty(type);
    }

    public static long lastModified(Context context, Uri uri) {
        return queryLong(context, uri, DocumentsContract.Document.COLUMN_LAST_MODIFIED);
    }

    public static long length(Context context, Uri uri) {
        return queryLong(context, uri, DocumentsContract.Document.COLUMN_SIZE);
    }

    public static boolean canRead(Context context, Uri uri) {
        if (context.checkCallingOrSelfUriPermission(uri, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return !TextUtils.isEmpty(getRawType(context, uri));
    }

    public static boolean canWrite(Context context, Uri uri) {
        if (context.checkCallingOrSelfUriPermission(uri, android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        String type = getRawType(context, uri);
        int flags = getFlags(context, uri);
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        if ((flags & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0) {
            return true;
        }
        if (DocumentsContract.Document.MIME_TYPE_DIR.equals(type) && (flags & DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) != 0) {
            return true;
        }
        return !TextUtils.isEmpty(type) && (flags & DocumentsContract.Document.FLAG_SUPPORTS_WRITE) != 0;
    }

    public static boolean exists(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            return false;
        } finally {
            close(cursor);
        }
    }

    private static String getRawType(Context context, Uri uri) {
        return queryString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE);
    }

    private static int getFlags(Context context, Uri uri) {
        return (int) queryLong(context, uri, DocumentsContract.Document.COLUMN_FLAGS);
    }

    private static String queryString(Context context, Uri uri, String column) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            close(cursor);
        }
    }

    private static long queryLong(Context context, Uri uri, String column) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
            return 0;
        } catch (Exception e) {
            return 0;
        } finally {
            close(cursor);
        }
    }

    static void close(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception ignored) {
            }
        }
    }
}
