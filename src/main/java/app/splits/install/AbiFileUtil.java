/*
 * Sorts zip entry names into CPU ABI bit flags and reads one entry of a zip4j archive as text,
 * which can then be parsed into a bean with the shared JsonParser. ARM64_ABI is bit 1 and ARM_ABI
 * is bit 0, so the results of getAbiType can be OR-ed across entries without mixing up the two.
 */
package app.splits.install;

import android.text.TextUtils;

import app.network.JsonParser;
import app.util.FileUtils;

import java.io.ByteArrayOutputStream;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.io.inputstream.ZipInputStream;

/**
 * ABI文件工具类
 */
public class AbiFileUtil {

    /**
     * 是否是arm64-v8a
     */
    public static final int ARM64_ABI = 1 << 1;
    /**
     * 是否是armeabi / armeabi-v7a
     */
    public static final int ARM_ABI = 1;

    /**
     * 获取文件对应的ABI类型
     */
    public static int getAbiType(String fileName) {
        // The arm64 test runs first, so a name that matches both patterns counts as ARM64_ABI.
        // Matching is case-sensitive, and XApkDownloader passes lower-cased names.
        if (fileName.startsWith("lib/arm64-v8a/") || fileName.contains("arm64_v8a.apk")) {
            return ARM64_ABI;
        }
        if (fileName.startsWith("lib/armeabi") || fileName.contains("armeabi.apk") || fileName.contains("armeabi_v7a.apk")) {
            return ARM_ABI;
        }
        // Any other name, such as an x86 library or a resource, gives 0 and adds nothing when
        // OR-ed.
        return 0;
    }

    /**
     * 读取文件内容并解析成bean
     */
    public static <T> T parseJsonEntry(ZipFile zipFile, String fileName, Class cls) throws Exception {
        T t;
        try {
            final String text = readEntryText(zipFile, fileName);
            // An empty entry gives null before any parsing. A failed read or parse also gives null
            // instead of an exception.
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            t = JsonParser.getInstance().fromJson(text, cls);
        } catch (Exception e) {
            t = null;
        }
        return t;
    }

    /**
     * 读取压缩包中文件的文本内容
     */
    public static String readEntryText(ZipFile zipFile, String fileName) throws Exception {
        ZipInputStream inputStream = zipFile.getInputStream(zipFile.getFileHeader(fileName));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        FileUtils.copyStream(inputStream, baos, true);
        // The bytes are decoded with the platform default charset.
        return new String(baos.toByteArray());
    }

}
