/*
 * Finds an archive's local file by its primary key and treats the archive as complete only when
 * that file is non-empty and its length equals archiveSize.
 */
package archive.helper.action;

import com.dalbera.archive.bean.ArchiveBean;

import app.util.AppFileDirs;

import java.io.File;

public class ArchiveFiles {

    private static final String TAG = "a";

    public static final File getArchiveFile(ArchiveBean bean) {
        return AppFileDirs.getInstance().getArchiveFile(bean.getPrimaryKey());
    }

    public static boolean isArchiveComplete(ArchiveBean bean) {
        File file = getArchiveFile(bean);
        // A missing file reports length 0, so it also counts as incomplete.
        if (file.length() <= 0 || file.length() != bean.archiveSize) {
            return false;
        }

        return true;
    }
}
