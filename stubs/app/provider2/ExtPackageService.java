// Stand-in for the virtualization engine's link to its 32-bit extension package, which keeps its
// own copy of a 32-bit app's files. The stand-in shares the host's files with it, so a file is in
// step (1) when it exists and missing (0) otherwise.
package app.provider2;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.loader.AppContextHolder;

public class ExtPackageService {
    private static final ExtPackageService sInstance = new ExtPackageService();

    public static final Companion Companion = new Companion();
    public static final Companion instance = Companion;

    public static ExtPackageService getInstance() {
        return sInstance;
    }

    public int getExtStatus(String path) {
        return path != null && new File(path).exists() ? 1 : 0;
    }

    public boolean isExtInstalled(String path) {
        return getExtStatus(path) == 1;
    }

    public boolean isExcluded(String pkg) {
        return false;
    }

    /** Copies the patch the uri names into dir as patch.dex. */
    public boolean copyPatchDex(Uri uri, String dir) {
        Context context = AppContextHolder.get().getContext();
        File out = new File(dir, "patch.dex");
        out.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return false;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static final class Companion {
        public ExtPackageService getInstance() {
            return sInstance;
        }
    }
}
