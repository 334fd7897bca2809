package app.storage2;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * One document given by its uri; it has no children and makes none.
 */
public class SingleUriDocument extends DocumentFile {

    private Context context;
    private Uri uri;

    public SingleUriDocument(DocumentFile parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public DocumentFile createFile(String mimeType, String displayName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DocumentFile createDirectory(String displayName) {
        throw new UnsupportedOperationException();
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
        throw new UnsupportedOperationException();
    }
}
