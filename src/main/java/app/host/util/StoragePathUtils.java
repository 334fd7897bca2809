/*
 * Builds paths under a "playmods" folder at the root of external storage, creating missing
 * directories on the way, and reads a text file into lines. Log files go in playmods/vslog and
 * screenshots and videos in their own subfolders. Configuration items go in
 * playmods/conf/type/configId, where a key names a .zip, a .txt or a subdirectory. Each getter
 * recomputes the root from Environment.getExternalStorageDirectory on every call, so nothing is
 * cached between calls.
 */
package app.host.util;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 扩展存储(SD)路径操作工具类
 *
 */
public class StoragePathUtils {


    /**
     * 获取或者创建子目录
     *
     * @param dir
     * @param childDir
     * @return
     */
    public static final File getOrCreateChildDir(File dir, String childDir) {
        // mkdirs also creates any missing parents, and the File is returned whether or not it
        // existed before.
        File file = new File(dir, childDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    //日志目录
    public final static String LOG_DIR = "vslog";

    /**
     * 获取log的文件夹
     *
     * @return
     */
    public static File getLogDir() {
        // Yields external/playmods/vslog, the same directory that getLogFile builds for its files.
        File externalDir = Environment.getExternalStorageDirectory();

        File hostDir = new File(externalDir, "playmods");
        File fptDir = new File(hostDir, LOG_DIR);

        //创建日志目录
        if (!fptDir.exists()) {
            fptDir.mkdirs();
        }

        return fptDir;
    }

    /**
     * 获取log实例
     *
     * @param fileName
     * @return
     */
    public static File getLogFile(String fileName) {
        File externalDir = Environment.getExternalStorageDirectory();

        File hostDir = new File(externalDir, "playmods");
        File fptDir = new File(hostDir, LOG_DIR);

        //创建日志目录
        if (!fptDir.exists()) {
            fptDir.mkdirs();
        }

        // ".txt" is appended to the name, so getLogFile("crash") yields vslog/crash.txt.
        return new File(fptDir, fileName + ".txt");
    }

    /**
     * 获取playmods下的文件
     *
     * @param fileName
     * @return
     */
    public static File getPlaymodsFile(String fileName) {
        File externalDir = Environment.getExternalStorageDirectory();

        File hostDir = new File(externalDir, "playmods");
        //创建根目录
        if (!hostDir.exists()) {
            // Only the playmods root is created; if fileName contains subfolders, those are not
            // created here.
            hostDir.mkdirs();
        }

        return new File(hostDir, fileName);
    }

    /**
     * Example: type "skin", configId 3 and key "main" give playmods/conf/skin/3/main.zip. The
     * conf, type and id directories are created, but the zip itself is not.
     */
    public static File getConfZipFile(String type, int configId, String key) {
        File externalDir = Environment.getExternalStorageDirectory();
        File hostDir = new File(externalDir, "playmods");
        File confDir = new File(hostDir, "conf" + File.separator + type + File.separator + configId);

        if (!confDir.exists()) {
            confDir.mkdirs();
        }

        return new File(confDir, String.format("%s.zip", key));
    }

    /**
     * Unlike the zip and text getters, the key becomes a directory of its own, conf/type/id/key.
     * That directory is created and its absolute path is returned as a string.
     */
    public static String getConfItemDirPath(String type, int configId, String key) {
        File externalDir = Environment.getExternalStorageDirectory();
        File hostDir = new File(externalDir, "playmods");
        File confDir =
                new File(hostDir, "conf" + File.separator + type + File.separator + configId + File.separator + key);
        if (!confDir.exists()) {
            confDir.mkdirs();
        }
        return confDir.getAbsolutePath();
    }

    /**
     * Same directory as getConfZipFile, but the key gets a .txt extension.
     */
    public static File getConfTextFile(String type, int configId, String key) {
        File externalDir = Environment.getExternalStorageDirectory();
        File hostDir = new File(externalDir, "playmods");
        File confDir = new File(hostDir, "conf" + File.separator + type + File.separator + configId);

        if (!confDir.exists()) {
            confDir.mkdirs();
        }

        return new File(confDir, String.format("%s.txt", key));
    }

    /**
     * Parent directory shared by the zip, text and item getters above, returned as an absolute
     * path.
     */
    public static String getConfDirPath(String type, int configId) {
        File externalDir = Environment.getExternalStorageDirectory();
        File hostDir = new File(externalDir, "playmods");
        File confDir = new File(hostDir, "conf" + File.separator + type + File.separator + configId);
        if (!confDir.exists()) {
            confDir.mkdirs();
        }
        return confDir.getAbsolutePath();
    }

    /**
     * 读取文本文件的内容
     *
     * @param fileName
     */
    public static List<String> readLines(String fileName) {
        // 打开文件
        List<String> list = new ArrayList<String>();
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        // Reads the whole file as UTF-8, one list entry per line without line terminators. Any
        // failure, such as a missing file, is swallowed, and the lines read so far are returned.
        // An empty list can therefore mean either an empty file or an error.
        try {
            fis = new FileInputStream(fileName);
            isr = new InputStreamReader(fis, "UTF-8");
            br = new BufferedReader(isr);
            String text = null;
            while ((text = br.readLine()) != null) {
                list.add(text);
            }
            br.close();
            isr.close();
            br = null;
            isr = null;
            fis.close();
        } catch (Exception e) {
        } finally {
            // Runs on both the normal and the error path, closing whatever streams are still
            // non-null and ignoring errors from close.
            try {
                if (fis != null) {
                    fis.close();
                    fis = null;
                }
                if (isr != null) {
                    isr.close();
                    isr = null;
                }
                if (br != null) {
                    br.close();
                    br = null;
                }
            } catch (Exception e) {
            }
        }
        return list;
    }

    public static final String SCREENSHOT_DIR = "screenshot";
    public static final String VIDEO_DIR = "video";

    /**
     * 获取截图路径
     *
     * @return
     */
    public static final String getScreenshotDirPath() {
        // Returns the absolute path of playmods/screenshot, created on demand; getVideoDirPath
        // does the same for playmods/video.
        File externalDir = Environment.getExternalStorageDirectory();
        //配置根目录
        File hostDir = new File(externalDir, "playmods");

        File screenshotDir = new File(hostDir, SCREENSHOT_DIR);
        if (!screenshotDir.exists()) {
            screenshotDir.mkdirs();
        }

        return screenshotDir.getAbsolutePath();
    }

    /**
     * 获取视频路径
     *
     * @return
     */
    public static final String getVideoDirPath() {
        File externalDir = Environment.getExternalStorageDirectory();
        //配置根目录
        File hostDir = new File(externalDir, "playmods");

        File videoDir = new File(hostDir, VIDEO_DIR);
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }

        return videoDir.getAbsolutePath();
    }

    public static final String CONF_DIR = "conf";

}
