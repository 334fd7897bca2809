/*
 * Unpacks a ZIP bundled in the app's assets. The asset is first copied to a file of the same name
 * in the app's files directory, then each entry is written under the target directory.
 */
package app.support2;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import app.util.FileUtils;

// 解压工具类
public class ZipExtractor {

    /**
     * 解压Assets中的ZIP文件到指定目录
     *
     * @param context 上下文
     * @param zipName ZIP文件名称
     * @param descDir 目标目录路径
     * @throws Exception 解压过程中的异常
     */
    @SuppressLint("NewApi")
    public static void extractZip(Context context, String zipName,String descDir) throws Exception {
        // 创建临时文件用于存储ZIP
        File file = new File(context.getFilesDir(), zipName);

        FileUtils.copyAssetToFile(context,zipName,file,true);


        // 打开ZIP文件
        ZipFile zipFile = new ZipFile(file);
        FileInputStream fileInputStream = new FileInputStream(file);
        ZipInputStream inZip = new ZipInputStream(fileInputStream);

        // 创建目标目录
        File desDir = new File(descDir);
        desDir.mkdirs();

        // 遍历ZIP条目
        ZipEntry zipEntry;
        // The ZipInputStream supplies only the list of entries; each entry's bytes are read
        // through the ZipFile opened on the same copy.
        while ((zipEntry = inZip.getNextEntry()) != null) {
            if (zipEntry.isDirectory()) {
                // Directory entries only create folders. File entries are written to the entry's
                // name taken as a path under desDir.
                new File(desDir, zipEntry.getName()).mkdirs();
                continue;
            }
            // 获取条目的输入流
            InputStream inputStream1 = zipFile.getInputStream(zipEntry);
            File outFile = new File(desDir, zipEntry.getName());
            // 写入文件
            FileUtils.copyStreamToFile(inputStream1, outFile,true);
        }
        inZip.close();
        fileInputStream.close();
        zipFile.close();
    }
}
