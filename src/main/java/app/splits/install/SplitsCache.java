/*
 * Manages an "apks" folder under the AppFileDirs temp directory: clearApkDir deletes it with its
 * contents, and newApkFile recreates it and names a new file inside it.
 */
package app.splits.install;

import java.io.File;

import app.util.AppFileDirs;
import app.util.FileUtils;

public class SplitsCache {
    public static void clearApkDir() {
        File file = new File(AppFileDirs.getInstance().getTempFile(), "apks");
        FileUtils.deleteRecursively(file);
    }

    public static File newApkFile() {
        File file = new File(AppFileDirs.getInstance().getTempFile(), "apks");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Only a path is returned and no file is created; names come from the millisecond clock,
        // so two calls in the same millisecond get the same path.
        file = new File(file, System.currentTimeMillis() + ".apk");
        return file;
    }
}
