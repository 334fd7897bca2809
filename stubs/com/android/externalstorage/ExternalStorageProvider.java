/*
 * Stand-in for the device's external-storage documents provider (authority
 * com.android.externalstorage.documents), the system provider behind the storage picker, which
 * Robolectric lacks. Its documents are the files of the device's external storage
 * (Environment.getExternalStorageDirectory()); a document id is "primary:" and the path under it,
 * as the system's ids are. It answers the documents protocol that DocumentsContract speaks: a
 * document's row, a folder's children, making and deleting a document (the "android:" calls) and
 * opening one. It is a plain ContentProvider, because Robolectric's ContentResolver queries
 * providers in the form that DocumentsProvider refuses. Access to a tree is what the app was
 * granted through the picker (persisted URI permissions), as on a device.
 */
package com.android.externalstorage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ExternalStorageProvider extends ContentProvider {

    public static final String AUTHORITY = "com.android.externalstorage.documents";

    private static final String PRIMARY = "primary:";

    private static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE,
            Document.COLUMN_DISPLAY_NAME, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE};

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * A document's row (document and tree URIs), or the rows of a folder's children (".../children").
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor result = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        String id = documentId(uri);
        File file = file(id);
        if ("children".equals(uri.getLastPathSegment())) {
            File[] children = file.listFiles();
            for (File child : children != null ? children : new File[0]) {
                addRow(result, id(child), child);
            }
        } else if (file.exists()) {
            addRow(result, id, file);
        }
        return result;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
        File file = file(documentId(uri));
        Bundle out = new Bundle();
        if (DocumentsContract.METHOD_CREATE_DOCUMENT.equals(method)) {
            File made = new File(file, extras.getString(Document.COLUMN_DISPLAY_NAME));
            try {
                if (Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE)) ? !made.mkdirs() : !made.createNewFile()) {
                    throw new IllegalStateException("Can't make " + made);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.isTreeUri(uri)
                    ? DocumentsContract.buildDocumentUriUsingTree(uri, id(made))
                    : DocumentsContract.buildDocumentUri(AUTHORITY, id(made)));
        } else if (DocumentsContract.METHOD_DELETE_DOCUMENT.equals(method)) {
            if (!delete(file)) {
                throw new IllegalStateException("Can't delete " + file);
            }
        } else {
            throw new UnsupportedOperationException(method);
        }
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(documentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return mimeType(file(documentId(uri)));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Documents are made with DocumentsContract.createDocument");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Documents are deleted with DocumentsContract.deleteDocument");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Documents are written through openFile");
    }

    /**
     * The document a URI names: its document id, or for a bare tree URI the tree's root.
     */
    private static String documentId(Uri uri) {
        return DocumentsContract.isTreeUri(uri) && uri.getPathSegments().size() < 4
                ? DocumentsContract.getTreeDocumentId(uri) : DocumentsContract.getDocumentId(uri);
    }

    private static File file(String documentId) {
        return new File(Environment.getExternalStorageDirectory(),
                documentId.startsWith(PRIMARY) ? documentId.substring(PRIMARY.length()) : documentId);
    }

    private static String id(File file) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String path = file.getAbsolutePath();
        return PRIMARY + (path.length() > root.length() ? path.substring(root.length() + 1) : "");
    }

    private static String mimeType(File file) {
        return file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream";
    }

    private static void addRow(MatrixCursor result, String documentId, File file) {
        int flags = (file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE)
                | Document.FLAG_SUPPORTS_DELETE;
        result.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId)
                .add(Document.COLUMN_MIME_TYPE, mimeType(file))
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_FLAGS, flags)
                .add(Document.COLUMN_SIZE, file.length());
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
