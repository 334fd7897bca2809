/*
 * Compresses files or folders into zip archives, extracts archives, and reads single entries as
 * text or as JSON-mapped objects, using zip4j with GBK file-name encoding. compressPath,
 * compressPathTo and compressPathWithPassword all end in compressPathWithOptions. That method
 * fixes the output path with resolveZipPath, then adds a file, a folder, or a folder's children,
 * and a non-empty password turns on encryption. The unzip variants all go through unzip, which
 * extracts everything and returns File objects for the non-directory entries.
 */
package app.host.util;

import android.text.TextUtils;

import app.network.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

/**
 * zip工具类（可压缩文件和加密压缩文件）
 *
 */
public class ZipUtils {

    /**
     * 解析压缩文件的输出路径
     *
     * @param zipFile
     * @return
     */
    private static String resolveZipPath(File zipFile, String outZipFile) {
        if (TextUtils.isEmpty(outZipFile)) {
            //如果为目录
            if (zipFile.isDirectory()) {
                // A directory "a/b" becomes "a/b.zip". A file "a/b.txt" becomes "a/b.zip"; a file
                // name without a dot keeps its whole name.
                outZipFile = zipFile.getParent() + File.separator + zipFile.getName() + ".zip";
            } else {
                // Example: "/data/notes.v2.txt" is cut at the last dot to "notes.v2", giving
                // "/data/notes.v2.zip".
                String extraName = zipFile.getName().lastIndexOf(".") < 0 ? zipFile.getName() : zipFile.getName().substring(0, zipFile.getName().lastIndexOf("."));
                outZipFile = zipFile.getParent() + File.separator + extraName + ".zip";
            }
        } else {
            // An explicit output path first gets its parent directories created. If it ends with
            // the separator, it is treated as a folder and the source name plus ".zip" is
            // appended, so "/out/" with folder "pics" gives "/out/pics.zip". Any other path is
            // used as given.
            ensureParentDir(outZipFile);

            if (outZipFile.endsWith(File.separator)) {
                String fileName = null;
                if (zipFile.isDirectory()) {
                    fileName = zipFile.getName();
                } else {
                    fileName = zipFile.getName().lastIndexOf(".") < 0 ? zipFile.getName() : zipFile.getName().substring(0, zipFile.getName().lastIndexOf("."));
                }
                outZipFile = outZipFile + fileName + ".zip";
            }
        }

        return outZipFile;
    }

    /**
     * 把parent目录准备好
     *
     * @param outZipFile
     */
    private static void ensureParentDir(String outZipFile) {
        File parentPath = null;

        // A trailing separator means the path itself is the directory; otherwise the text before
        // the last separator is, so the path must contain a separator.
        if (outZipFile.endsWith(File.separator)) {
            parentPath = new File(outZipFile);
        } else {
            parentPath = new File(outZipFile.substring(0, outZipFile.lastIndexOf(File.separator)));
        }

        if (!parentPath.exists()) {
            parentPath.mkdirs();
        }
    }

    /**
     * 读取压缩文件到对象
     *
     * @param zipFile
     * @param fileName
     * @param clazz
     * @param <T>
     * @return
     * @throws Exception
     */
    public static <T> T readObjectFromZip(ZipFile zipFile, String fileName, Class clazz) throws Exception {
        // Empty text, which readTextFromZip also returns for a missing entry or a read error,
        // gives null without parsing. Otherwise the text goes to JsonParser and the result is cast
        // unchecked to T.
        String jsonStr = readTextFromZip(zipFile, fileName);

        T info = null;

        if (TextUtils.isEmpty(jsonStr)) {
            return info;
        }

        info = (T) JsonParser.getInstance().fromJson(jsonStr, clazz);

        return info;
    }

    /**
     * 读取压缩文件到文本
     *
     * @param zipFile
     * @param fileName
     * @return
     */
    public static String readTextFromZip(ZipFile zipFile, String fileName) {
        String jsonStr = "";

        try {
            // Any failure here, such as a missing entry, is printed and swallowed, and the empty
            // string is returned.
            FileHeader fileHeader = zipFile.getFileHeader(fileName);

            ByteArrayOutputStream outputStream = null;

            ZipInputStream inputStream = zipFile.getInputStream(fileHeader);

            outputStream = new ByteArrayOutputStream();

            FileUtils.copyStreamInternal(inputStream, outputStream, null, false, false);

            // The bytes are decoded with the platform default charset.
            jsonStr = new String(outputStream.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonStr;
    }

    /**
     * zip文件解压
     *
     * @param zipFilePath
     * @param targetDir
     * @param password
     * @return
     * @throws ZipException
     */
    public static File[] unzip(File zipFilePath, String targetDir, String password) throws ZipException {
        final ZipFile zipFile = new ZipFile(zipFilePath);
        // File names stored in the archive are decoded as GBK.
        zipFile.setCharset(Charset.forName("GBK"));

        // isValidZipFile fails for missing or non-zip files, so bad input stops here before
        // anything is extracted.
        if (!zipFile.isValidZipFile()) {
            throw new ZipException("压缩文件不合法,可能被损坏.");
        }
        //解压目录
        File destDir = new File(targetDir);
        if (destDir.isDirectory() && !destDir.exists()) {
            destDir.mkdir();
        }
        //设置密码
        if (zipFile.isEncrypted()) {
            // password is only read for encrypted archives, so null is accepted for plain ones; an
            // encrypted archive with a null password throws NullPointerException here.
            zipFile.setPassword(password.toCharArray());
        }
        //解压
        zipFile.extractAll(targetDir);

        // The returned array is built from the archive's headers, not from disk. Each
        // non-directory entry maps to destDir plus its stored name, which may include subfolders.
        List<File> extractedFileList = new ArrayList<File>();
        List<FileHeader> headers = zipFile.getFileHeaders();
        for (FileHeader fileHeader : headers) {
            if (!fileHeader.isDirectory()) {
                extractedFileList.add(new File(destDir, fileHeader.getFileName()));
            }
        }
        File[] extractedFiles = new File[extractedFileList.size()];
        extractedFileList.toArray(extractedFiles);

        return extractedFiles;
    }

    /**
     * 解压到当前文件同级目录
     *
     * @param zipFilePath
     * @param password
     * @return
     * @throws ZipException
     */
    public static File[] unzipToParent(String zipFilePath, String password) throws ZipException {
        File zipFile = new File(zipFilePath);

        // Needs a path with a parent directory; getParentFile returns null for a bare file name.
        return unzip(zipFile, zipFile.getParentFile().getAbsolutePath(), password);
    }

    /**
     * 解压到指定目录
     *
     * @param zipFilePath
     * @param targetDir
     * @param password
     * @return
     * @throws ZipException
     */
    public static File[] unzipToDir(String zipFilePath, String targetDir, String password) throws ZipException {
        return unzip(new File(zipFilePath), targetDir, password);
    }

    /**
     * 指定路径的压缩包（保存到当前path的同一级）
     *
     * @param sourcePath
     * @return
     */
    public static String compressPath(String sourcePath) {
        // Passes no password and no output path, so the zip is placed beside the source and is not
        // encrypted.
        return compressPathTo(sourcePath, null);
    }

    /**
     * 带密码的压缩，保存到当前path的同一级（密码可能为空）
     *
     * @param sourcePath
     * @param password
     * @return
     */
    public static String compressPathTo(String sourcePath, String password) {
        // A null output path lets resolveZipPath place the zip beside the source.
        return compressPathWithPassword(sourcePath, (String) null, password);
    }

    /**
     * 带密码的路径压缩加密
     *
     * @param sourcePath
     * @param outputPath
     * @param password
     * @return
     */
    public static String compressPathWithPassword(String sourcePath, String outputPath, String password) {
        // includeFolder true keeps the source folder itself as the root entry of the archive.
        return compressPathWithOptions(sourcePath, outputPath, true, password);
    }

    /**
     * 文件夹压缩加密
     *
     * @param sourcePath
     * @param outputPath
     * @param includeFolder
     * @param password
     * @return
     */
    public static String compressPathWithOptions(String sourcePath, String outputPath, boolean includeFolder,
            String password) {
        File sourced = new File(sourcePath);
        //解析输出路径
        outputPath = resolveZipPath(sourced, outputPath);

        final ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(CompressionMethod.DEFLATE);
        zipParameters.setCompressionLevel(CompressionLevel.NORMAL);

        //设置加密属性
        if (!TextUtils.isEmpty(password)) {
            // A null or empty password leaves encryption off; otherwise entries use standard zip
            // encryption with the password set on the ZipFile below.
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        }

        try {
            // The archive at outputPath is created when the first entries are added; if one
            // already exists there, the new entries are added to it.
            ZipFile zipFile = new ZipFile(outputPath);
            zipFile.setCharset(Charset.forName("GBK"));
            //密码
            if (!TextUtils.isEmpty(password)) {
                zipFile.setPassword(password.toCharArray());
            }

            if (sourced.isDirectory()) {
                if (!includeFolder) {
                    //不含文件夹本身，只添加子文件
                    File[] files = sourced.listFiles();//子文件
                    // Each direct child, file or subfolder, is added at the archive root without
                    // the source folder's own name.
                    ArrayList<File> filesList = new ArrayList<File>();
                    Collections.addAll(filesList, (File[]) files);
                    zipFile.addFiles(filesList, zipParameters);

                    return outputPath;
                }

                zipFile.addFolder(sourced, zipParameters);
            } else {
                zipFile.addFile(sourced, zipParameters);
            }
        } catch (ZipException e) {
            // Only ZipException is caught and turned into a null return, so callers must check for
            // null; other exceptions propagate.
            e.printStackTrace();
            return null;
        }

        return outputPath;
    }
}
