package app.hiddenapi;

import android.system.Os;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File chores of the virtual space's folders: copy, modes and removal.
 */
public final class FileCopier {
    public static final Companion Companion = new Companion();
    public static final Companion INSTANCE = Companion;
    public static final Companion instance = Companion;

    private FileCopier() {
    }

    public static final class Companion {
        /**
         * Copies the file at src to dst (a folder takes the source's name); false on any failure.
         */
        public boolean copyFile(String src, String dst) {
            File from = new File(src);
            File to = new File(dst);
            if (to.isDirectory()) {
                to = new File(to, from.getName());
            }
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        public void setPermissions(File file, int mode) {
            try {
                Os.chmod(file.getAbsolutePath(), mode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void deleteFile(File file) {
            file.delete();
        }

        public void deleteDirectory(File dir) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        deleteDirectory(child);
                    } else {
                        child.delete();
                    }
                }
            }
            dir.delete();
        }

        /**
         * Removes a file or a whole folder.
         */
        public void removeEntry(File file) {
            if (file.isDirectory()) {
                deleteDirectory(file);
            } else {
                deleteFile(file);
            }
        }
    }
}
