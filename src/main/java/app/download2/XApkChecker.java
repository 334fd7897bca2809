/*
 * Inherits the DownloadManager flow, keeps its own singleton separate from DownloadManager's, and
 * adds a test of whether a zip has the xapk layout.
 */
package app.download2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public class XApkChecker extends app.download2.DownloadManager {

    private static final String TAG = "c";

    private static volatile XApkChecker instance;

    public static XApkChecker getInstance() {
        if (instance == null) {
            synchronized (XApkChecker.class) {
                if (instance == null) {
                    instance = new XApkChecker();
                }
            }
        }
        return instance;
    }

    /**
     * 取出 xapk 文件里的文件列表，判断是否为 xapk 文件
     */
    public boolean isXApkFile(String filePath) {

        // Collects entries under assets/sdcard/ or assets/Android/ and keeps the last entry whose
        // name starts with assets/infoplay. The file counts as xapk only when both exist; one
        // assets/Android/ entry plus an infoplay entry gives true.
        List<FileHeader> fileHeaders = new ArrayList<>();

        File file = new File(filePath);
        ZipFile zipFile = new ZipFile(file);
        FileHeader infoplay = null;
        try {
            List<FileHeader> headers = zipFile.getFileHeaders();
            for (FileHeader fileHeader : headers) {

                String fileName = fileHeader.getFileName();

                if (fileName.startsWith("assets/sdcard/")) {
                    fileHeaders.add(fileHeader);
                } else if (fileName.startsWith("assets/Android/")) {
                    fileHeaders.add(fileHeader);
                } else if (fileName.startsWith("assets/infoplay")) {
                    infoplay = fileHeader;
                }
            }
        } catch (Exception e) {
            // Any exception while reading headers is printed, and the test below then runs on
            // whatever was gathered before the failure.
            e.printStackTrace();
        }

        return !fileHeaders.isEmpty() && infoplay != null;
    }
}
