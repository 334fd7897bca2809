package app.storage2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * A document inside a tree the user granted: it lists its children and makes files and folders.
 */
public class TreeUriDocument extends DocumentFile {

    private Context context;
    private Uri uri;

    public TreeUriDocument(DocumentFile parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public DocumentFile createFile(String mimeType, String displayName) {
        Uri result = create(mimeType, displayName);
        return result != null ? new TreeUriDocument(this, context, result) : null;
    }

    @Override
    public DocumentFile createDirectory(String displayName) {
        Uri result = create(DocumentsContract.Document.MIME_TYPE_DIR, displayName);
        return result != null ? new TreeUriDocument(this, context, result) : null;
    }

    private Uri create(String mimeType, String displayName) {
        try {
            return DocumentsContract.createDocument(context.getContentResolver(), uri, mimeType, displayName);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public String getName() {
        return DocumentProviderHelper.getName(context, uri);
    }

    @Override
    public String getType() {
        return DocumentProviderHelper.getType(context, uri);
    }

    @Override
    public boolean isDirectory() {
        return DocumentProviderHelper.isDirectory(context, uri);
    }

    @Override
    public boolean isFile() {
        return DocumentProviderHelper.isFile(context, uri);
    }

    @Override
    public boolean isVirtual() {
        return DocumentProviderHelper.isVirtual(context, uri);
    }

    @Override
    public boolean isLocked() {
        return exists() && !canWrite();
    }

    @Override
    public long lastModified() {
        return DocumentProviderHelper.lastModified(context, uri);
    }

    @Override
    public long length() {
        return DocumentProviderHelper.length(context, uri);
    }

    @Override
    public boolean canRead() {
        return DocumentProviderHelper.canRead(context, uri);
    }

    @Override
    public boolean canWrite() {
        return DocumentProviderHelper.canWrite(context, uri);
    }

    @Override
    public boolean delete() {
        try {
            return DocumentsContract.deleteDocument(context.getContentResolver(), uri);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean exists() {
        return DocumentProviderHelper.exists(context, uri);
    }

    @Override
    public DocumentFile[] listFiles() {
        ContentResolver resolver = context.getContentResolver();
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        List<DocumentFile> results = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(childrenUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                Uri child = DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0));
                results.add(new TreeUriDocument(this, context, child));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DocumentProviderHelper.close(cursor);
        }
        return results.toArray(new DocumentFile[0]);
    }
}
