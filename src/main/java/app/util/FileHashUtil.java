package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 digests as lowercase hex: of bytes, of a text's UTF-8 bytes, of a file's content.
 */
public class FileHashUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String hash(byte[] data) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String hash(String text) {
        try {
            return hash(text.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The digest of the file's content, or "" when it can't be read.
     */
    public static String getFileMd5(File file) {
        InputStream inputStream = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            FileUtils.closeQuietly(inputStream);
        }
    }

    public static String getFileMd5(String path) {
        return getFileMd5(new File(path));
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
            chars[i * 2 + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(chars);
    }
}
