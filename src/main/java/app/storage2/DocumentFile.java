/*
 * Abstract view of one file or folder, backed either by a plain File or by a documents-provider
 * uri, with a link to the parent it was listed from. The static factories pick the backing class
 * and return null on platform levels that lack the needed provider api. findFile is built on
 * listFiles and getName, so subclasses supply only the abstract operations.
 */
package app.storage2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import app.util.FileUtils;

import java.io.File;

public abstract class DocumentFile {

    public static final String TAG = "DocumentFile";

    private final DocumentFile parent;

    public DocumentFile(DocumentFile parent) {
        this.parent = parent;
    }

    public static DocumentFile fromFile(File file) {
        return new RawFileDocument(null, file);
    }

    public static DocumentFile fromSingleUri(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new SingleUriDocument(null, context, uri);
        } else {
            return null;
        }
    }

    public static DocumentFile fromTreeUri(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A tree uri names a grant, not a document; it is converted to the document uri of the
            // tree's root so that listing starts there.
            return new TreeUriDocument(null, context, DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri)));
        } else {
            return null;
        }
    }

    public static boolean isDocumentUri(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return DocumentProviderHelper.isProviderUri(context, uri);
        } else {
            return false;
        }
    }

    public abstract boolean canRead();

    public abstract boolean canWrite();

    public abstract String getName();

    public abstract String getType();

    public abstract Uri getUri();

    public abstract boolean exists();

    public abstract boolean isVirtual();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract boolean isLocked();

    public abstract long length();

    public abstract long lastModified();

    public abstract DocumentFile[] listFiles();

    public abstract DocumentFile createFile(String mimeType, String displayName);

    public abstract DocumentFile createDirectory(String displayName);

    /**
     * Scans a fresh listing and returns the first child whose name matches. Null children are
     * skipped, and null is returned when nothing matches.
     */
    public DocumentFile findFile(String displayName) {
        DocumentFile[] listFiles = this.listFiles();
        for (DocumentFile file : listFiles) {
            if (file != null && FileUtils.equalsSafe(displayName, file.getName())) {
                return file;
            }
        }
        return null;
    }

    public abstract boolean delete();

    /**
     * Null for documents made by the static factories, which pass no parent.
     */
    public DocumentFile getParent() {
        return parent;
    }
}
