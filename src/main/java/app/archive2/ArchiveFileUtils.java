/*
 * Finds an archive's cached file by its cache key and treats it as complete only when the file
 * length equals the recorded archiveSize.
 */
package app.archive2;

import app.archive.model.ArchiveInfo;
import app.host.util.PathUtils;

import java.io.File;

public class ArchiveFileUtils {
    public static final File getArchiveFile(ArchiveInfo archiveInfo) {
        return PathUtils.getArchiveEntry(archiveInfo.getCacheKey());
    }

    public static boolean isArchiveComplete(ArchiveInfo archiveInfo) {
        File file = getArchiveFile(archiveInfo);
        // A missing file has length 0, so it never counts as complete, even when archiveSize is 0.
        if (file.length() > 0 && file.length() == archiveInfo.archiveSize) {
            return true;
        }
        return false;
    }

}
