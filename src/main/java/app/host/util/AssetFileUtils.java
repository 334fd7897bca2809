/*
 * Reads text from app assets, files and streams into strings or line lists, writes UTF-8 text
 * files, and copies assets byte for byte into files. The text readers share one pattern: they wrap
 * the stream in a reader using the platform default charset and read it line by line. They then
 * either put "\n" after every line or join the lines with nothing between them. Errors are printed
 * and replaced by a fallback (empty or partial text, false or "") rather than thrown, so callers
 * cannot tell an empty asset from a missing one. resolveCachedAsset builds on copyAssetToFile to
 * keep a reusable copy of an asset under the cache directory.
 */
package app.host.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AssetFileUtils {

    /**
     * 获取text文件内容
     *
     * @param pContext
     * @param pName
     * @return
     */
    public static String readAssetText(Context pContext, String pName) {
        // Stays "" when the asset cannot be opened; once it is open, readStreamWithNewlines reads
        // it and closes it.
        String result = "";
        try {
            Resources resource = pContext.getResources();
            AssetManager am = resource.getAssets();
            InputStream is = am.open(pName);
            result = readStreamWithNewlines(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 读取并获取文件流的 String
     *
     * @param pInputStream
     * @return
     */
    public static String readStreamWithNewlines(InputStream pInputStream) {
        // Every line, the last one included, gets a trailing "\n", so "a\r\nb" comes back as
        // "a\nb\n" and line endings are normalised. On a read error the text gathered so far is
        // returned.
        StringBuffer buffer = new StringBuffer();
        try {
            InputStreamReader isr = new InputStreamReader(pInputStream);
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                buffer.append(line).append("\n");
            }
            // The caller's stream is closed here as well, so it cannot be read again after this
            // call.
            br.close();
            isr.close();
            pInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * 读取Assets中的内容
     * <p>
     * 用于测试
     *
     * @param pContext  Context
     * @param pFileName 文件名，相对于 assets/test/
     * @return 内容
     */
    public static String readTestAsset(Context pContext, String pFileName) {
        StringBuffer buffer = new StringBuffer();
        try {
            Resources resource = pContext.getResources();
            AssetManager am = resource.getAssets();
            // The "test/" prefix means pFileName "a.json" opens assets/test/a.json.
            InputStream is = am.open("test/" + pFileName);
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                buffer.append(line).append("\n");
            }
            br.close();
            isr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * 读取文件内容(包含换行符)
     *
     * @param pFile
     * @return
     */
    public static String readFileWithNewlines(File pFile) {
        // A file that cannot be opened, such as a missing path or a directory, yields "" rather
        // than an exception.
        String result = "";
        try {
            FileInputStream fis = new FileInputStream(pFile);
            result = readStreamWithNewlines(fis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 读取文件内容(包含换行符)
     *
     * @param pFile
     * @return
     */
    public static String readFileWithNewlinesByPath(String pFile) {
        File file = new File(pFile);
        return readFileWithNewlines(file);
    }

    /**
     * 读取并获取文件流的 String(不包含换行符)
     *
     * @param pInputStream
     * @return
     */
    public static String readStreamWithoutNewlines(InputStream pInputStream) {
        // Lines are joined with nothing between them, so "a\nb\n" becomes "ab"; any spacing that
        // depended on the line breaks is lost.
        StringBuffer buffer = new StringBuffer();
        try {
            InputStreamReader isr = new InputStreamReader(pInputStream);
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                buffer.append(line);
            }
            br.close();
            isr.close();
            pInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * 读取文件内容(不包含换行符)
     *
     * @param pFile
     * @return
     */
    public static String readFileWithoutNewlines(File pFile) {
        String result = "";
        try {
            FileInputStream fis = new FileInputStream(pFile);
            result = readStreamWithoutNewlines(fis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 写入内容到文件中
     *
     * @param pFilePath 文件路径
     * @param pText     写入内容
     * @return boolean 是否写入成功，返回 true 表示写入成功，false 表示写入失败
     */
    public static boolean writeTextFile(String pFilePath, String pText) {
        // result becomes true only after both the write and the close succeed. Bytes are always
        // encoded as UTF-8, while the readers in this class decode with the platform default
        // charset.
        boolean result = false;
        try {
            // 打开文件输出流
            FileOutputStream fos = new FileOutputStream(pFilePath);
            // 将字符串内容写入文件
            fos.write(pText.getBytes("UTF-8"));
            // 关闭输出流
            fos.close();
            result = true;
        } catch (Exception e) {
            // 打印异常堆栈信息
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Streams the asset in 4 KB chunks into the file PathUtils.getApkFileIn picks for
     * targetFileName, always with "1" as its second argument. An existing target is truncated and
     * overwritten. Returns the absolute path, or "" after any failure.
     */
    public static String copyAssetToCache(Context context, String sourceFileName, String targetFileName, boolean isMultiProcess) {
        try {
            InputStream fis = context.getAssets().open(sourceFileName);
            File targetFile = PathUtils.getApkFileIn(targetFileName, "1", isMultiProcess);
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(targetFile);
            byte[] buf = new byte[4096];
            int len;
            // read returns -1 at end of stream, which ends the loop through the > 0 test.
            while ((len = fis.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
            FileUtils.closeQuietly(fis);
            FileUtils.closeQuietly(fos);
            return targetFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same chunked copy as copyAssetToCache, but to a File the caller supplies, reporting the
     * outcome as a boolean.
     */
    public static boolean copyAssetToFile(Context context, String sourceFileName, File targetFile) {
        try {
            InputStream fis = context.getAssets().open(sourceFileName);
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(targetFile);
            byte[] buf = new byte[4096];
            int len;
            while ((len = fis.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
            FileUtils.closeQuietly(fis);
            FileUtils.closeQuietly(fos);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取缓存的 Assets 中的资源路径
     *
     * @param context
     * @param subDir
     * @param pAssetName
     * @return
     */
    public static String getCachedAssetPath(Context context, String subDir, String pAssetName) {
        // Passing "" as the file name makes resolveCachedAsset name the cached copy after the
        // asset itself.
        return resolveCachedAsset(context, subDir, pAssetName, "");
    }

    /**
     * 解析并返回缓存的 Assets 中的资源路径
     *
     * @param context
     * @param subDir
     * @param pAssetName
     * @param pFileName
     * @return
     */
    public static String resolveCachedAsset(Context context, String subDir, String pAssetName, String pFileName) {
        try {
            File cacheDir = context.getCacheDir();
            // Cached copies live under <cacheDir>/data/app/<subDir>; the directory is created on
            // first use.
            File dstDir = new File(cacheDir, "data/app/" + subDir);
            if (!dstDir.exists()) {
                dstDir.mkdirs();
            }
            // Example: subDir "x" and asset "a.dat" with pFileName "" give .../data/app/x/a.dat,
            // while pFileName "b" gives .../data/app/x/b.
            File opDat = new File(dstDir, TextUtils.isEmpty(pFileName) ? pAssetName : pFileName);
            // A copy is made only when the file is missing or holds 10 bytes or fewer; any larger
            // file is reused as it is. The copy's result is ignored, so the path is returned even
            // if copying failed.
            if (!opDat.exists() || opDat.length() <= 10) {
                copyAssetToFile(context, pAssetName, opDat);
            }
            return opDat.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 读取Asset文本资源返回字符串列表（每行去除首尾空白）
     */
    public static ArrayList<String> readAssetLines(Context context, String assetName) {
        // Each line is trimmed and blank lines stay as "" entries. On failure, the lines read so
        // far (possibly none) are returned.
        ArrayList<String> lines = new ArrayList<>();
        try {
            Resources res = context.getResources();
            AssetManager am = res.getAssets();
            InputStream is = am.open(assetName);
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);

            String line;
            while ((line = br.readLine()) != null) {
                lines.add(line.trim());
            }
            br.close();
            isr.close();
            return lines;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lines;
    }

    /**
     * Behaves like readStreamWithoutNewlines applied to an asset, but only IOException is caught,
     * so other runtime exceptions reach the caller.
     */
    public static String readAssetNoNewlines(Context context, String assetName) {
        StringBuilder builder = new StringBuilder();
        try {
            Resources resources = context.getResources();
            AssetManager assetManager = resources.getAssets();
            InputStream is = assetManager.open(assetName);
            InputStreamReader reader = new InputStreamReader(is);
            BufferedReader bufferedReader = new BufferedReader(reader);
            String temp;
            while((temp = bufferedReader.readLine()) != null) {
                builder.append(temp);
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

}
