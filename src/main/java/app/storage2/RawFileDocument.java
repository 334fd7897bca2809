package app.storage2;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A document that is a plain file of the file system.
 */
public class RawFileDocument extends DocumentFile {

    private File file;

    public RawFileDocument(DocumentFile parent, File file) {
        super(parent);
        this.file = file;
    }

    @Override
    public DocumentFile createFile(String mimeType, String displayName) {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (extension != null) {
            displayName += "." + extension;
        }
        File target = new File(file, displayName);
        try {
            target.createNewFile();
            return new RawFileDocument(this, target);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public DocumentFile createDirectory(String displayName) {
        File target = new File(file, displayName);
        if (target.isDirectory() || target.mkdir()) {
            return new RawFileDocument(this, target);
        }
        return null;
    }

    @Override
    public Uri getUri() {
        return Uri.fromFile(file);
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public String getType() {
        if (file.isDirectory()) {
            return null;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public boolean isFile() {
        return file.isFile();
    }

    @Override
    public boolean isVirtual() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public long lastModified() {
        return file.lastModified();
    }

    @Override
    public long length() {
        return file.length();
    }

    @Override
    public boolean canRead() {
        return file.canRead();
    }

    @Override
    public boolean canWrite() {
        return file.canWrite();
    }

    @Override
    public boolean delete() {
        deleteContents(file);
        return file.delete();
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public DocumentFile[] listFiles() {
        List<DocumentFile> results = new ArrayList<>();
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                results.add(new RawFileDocument(this, child));
            }
        }
        return results.toArray(new DocumentFile[0]);
    }

    private static boolean deleteContents(File dir) {
        File[] files = dir.listFiles();
        boolean success = true;
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    success &= deleteContents(child);
                }
                success &= child.delete();
            }
        }
        return success;
    }
}
