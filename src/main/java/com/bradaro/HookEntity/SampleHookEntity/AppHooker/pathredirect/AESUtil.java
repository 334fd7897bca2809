/*
 * Encrypts or decrypts whole files and strings with a cipher whose algorithm name, charsets and
 * default keys come from StringDecoder. Files take one of two routes. aesFile feeds plain reads
 * through a CipherOutputStream, and aesFileForInput pulls transformed bytes out of a
 * CipherInputStream. The public wrappers pass Cipher.ENCRYPT_MODE (1) or DECRYPT_MODE (2). String
 * methods need a 16-character key, run one doFinal and carry ciphertext as hex, which encrypt
 * writes in upper case and encryptNew in lower case. File errors are printed and swallowed, so
 * callers get no failure signal.
 */
package com.bradaro.HookEntity.SampleHookEntity.AppHooker.pathredirect;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import strings.StringDecoder;

public class AESUtil {
    /**
     * Serves both as the SecretKeySpec algorithm and as the Cipher.getInstance transformation in
     * the string methods.
     */
    private static final String KEY_AES = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * mode goes straight to Cipher.init. Every exception, including the IllegalArgumentException
     * for a missing or non-regular source, is caught and printed, so the destination can be left
     * empty or partial.
     */
    private static void aesFile(String aSrcFilePath, String aDestFilePath, String key, int mode) {
        File srcFile = null;
        File distFile = null;
        FileInputStream in = null;
        FileOutputStream out = null;
        CipherOutputStream cout = null;
        try {
            srcFile = new File(aSrcFilePath);
            distFile = new File(aDestFilePath);

            if (!srcFile.exists() || !srcFile.isFile()) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (!distFile.getParentFile().exists()) {
                distFile.getParentFile().mkdirs();
            }

            // Leaves an existing file in place; the FileOutputStream below truncates it.
            distFile.createNewFile();

            in = new FileInputStream(srcFile);
            out = new FileOutputStream(distFile);

            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));

            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cipher.init(mode, skeySpec);

            cout = new CipherOutputStream(out, cipher);
            // Reads in 2048-byte chunks. Each flush pushes out the output the cipher has produced
            // so far.
            byte[] cache = new byte[2048];

            int nRead = 0;
            while ((nRead = in.read(cache)) != -1) {
                cout.write(cache, 0, nRead);
                cout.flush();
            }

            // The final block is produced only when the CipherOutputStream closes, so cout is
            // closed here, before out and in. The finally then closes all three again, and
            // closeQuietly ignores any error from a second close.
            cout.close();
            out.close();
            in.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(cout);
            closeQuietly(out);
            closeQuietly(in);
        }
    }

    /**
     * Has the same checks as aesFile, but the cipher wraps the input. The read loop runs until
     * CipherInputStream returns -1, and everything it returned has been written to out before
     * then.
     */
    private static void aesFileForInput(String aSrcFilePath, String aDestFilePath, String key, int mode) {
        File srcFile = null;
        File distFile = null;
        FileInputStream in = null;
        OutputStream out = null;
        CipherInputStream cin = null;
        try {
            srcFile = new File(aSrcFilePath);
            distFile = new File(aDestFilePath);

            if (!srcFile.exists() || !srcFile.isFile()) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (!distFile.getParentFile().exists()) {
                distFile.getParentFile().mkdirs();
            }

            distFile.createNewFile();

            in = new FileInputStream(srcFile);
            out = new FileOutputStream(distFile);

            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));

            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));

            cipher.init(mode, skeySpec);

            cin = new CipherInputStream(in, cipher);

            byte[] cache = new byte[2048];

            int nRead = 0;
            while ((nRead = cin.read(cache)) != -1) {
                out.write(cache, 0, nRead);
                out.flush();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            closeQuietly(cin);
        }
    }

    public static void aesDecryptFileForInput(String aSrcFilePath, String aDestFilePath, String key) {
        // 2 is Cipher.DECRYPT_MODE.
        aesFileForInput(aSrcFilePath, aDestFilePath, key, 2);
    }

    public static void aesEncryptFileForInput(String aSrcFilePath, String aDestFilePath, String key) {
        // 1 is Cipher.ENCRYPT_MODE.
        aesFileForInput(aSrcFilePath, aDestFilePath, key, 1);
    }

    public static void aesDecryptFile(String aSrcFilePath, String aDestFilePath, String key) {
        aesFile(aSrcFilePath, aDestFilePath, key, 2);
    }

    public static void aesEncryptFile(String aSrcFilePath, String aDestFilePath, String key) {
        aesFile(aSrcFilePath, aDestFilePath, key, 1);
    }

    /**
     * Two-argument overloads use a built-in key from StringDecoder.
     */
    public static void aesDecryptFile(String aSrcFilePath, String aDestFilePath) {
        aesDecryptFile(aSrcFilePath, aDestFilePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void aesEncryptFile(String aSrcFilePath, String aDestFilePath) {
        aesEncryptFile(aSrcFilePath, aDestFilePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Skips null and discards close errors, so finally blocks can pass streams that are already
     * closed or were never opened.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception localException) {
            }
        }
    }

    /**
     * Returns "" for null or empty input without touching the cipher; otherwise encrypts with the
     * built-in key to upper-case hex.
     */
    public static String encode(String data)
            throws Exception {
        String result = "";
        if (TextUtils.isEmpty(data)) {
            return result;
        }
        return encrypt(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String decode(String data)
            throws Exception {
        String result = "";
        if (TextUtils.isEmpty(data)) {
            return result;
        }
        return decrypt(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null for null input, where the String overload returns "".
     */
    public static String decode(byte[] data)
            throws Exception {
        String result = null;
        if (data == null) {
            return result;
        }
        return decrypt(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The key must be exactly 16 characters. The key bytes and raw's bytes both use the platform
     * default charset.
     */
    public static String encrypt(String raw, String key)
            throws Exception {
        if ((key == null) || (key.length() != 16)) {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        byte[] raw_bytes = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw_bytes, KEY_AES);
        Cipher cipher = Cipher.getInstance(KEY_AES);
        cipher.init(1, skeySpec);
        byte[] encrypted = cipher.doFinal(raw.getBytes());

        // For example, cipher bytes {0x0A, 0xFF} become "0AFF".
        return byte2hextoUpperCase(encrypted);
    }

    /**
     * Same as encrypt but returns lower-case hex, so {0x0A, 0xFF} becomes "0aff".
     */
    public static String encryptNew(String raw, String key)
            throws Exception {
        if ((key == null) || (key.length() != 16)) {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        byte[] raw_bytes = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw_bytes, KEY_AES);
        Cipher cipher = Cipher.getInstance(KEY_AES);
        cipher.init(1, skeySpec);
        byte[] encrypted = cipher.doFinal(raw.getBytes());

        return byte2hex(encrypted);
    }

    /**
     * Undoes encrypt or encryptNew: Integer.parseInt reads hex in either case, so both outputs
     * decode.
     */
    public static String decrypt(String encryptedRaw, String key)
            throws Exception {
        if ((key == null) || (key.length() != 16)) {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        byte[] raw_bytes = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw_bytes, KEY_AES);
        Cipher cipher = Cipher.getInstance(KEY_AES);
        cipher.init(2, skeySpec);
        byte[] original = cipher.doFinal(hex2byte(encryptedRaw));

        return new String(original, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Takes raw ciphertext bytes and skips the hex step.
     */
    public static String decrypt(byte[] encryptedRaw, String key)
            throws Exception {
        byte[] raw_bytes = null;
        if ((key == null) || (key.length() != 16)) {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        raw_bytes = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw_bytes, KEY_AES);
        Cipher cipher = Cipher.getInstance(KEY_AES);
        cipher.init(2, skeySpec);
        byte[] original = cipher.doFinal(encryptedRaw);

        return new String(original, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null for null or odd-length input. Each pair is parsed in base 16 and cast, so "ff"
     * gives 255 and then (byte) -1. A non-hex pair throws NumberFormatException.
     */
    public static byte[] hex2byte(String hex_string) {
        if (hex_string == null) {
            return null;
        }
        int len_hex_string = hex_string.length();
        byte[] retval = null;

        if (len_hex_string % 2 == 1) {
            return null;
        }
        retval = new byte[len_hex_string / 2];

        for (int i = 0; i != len_hex_string / 2; i++) {
            retval[i] = ((byte) Integer.parseInt(hex_string.substring(2 * i, 2 * i + 2), 16));
        }

        return retval;
    }

    /**
     * Masking with 0xFF keeps negative bytes positive: (byte) -1 becomes 255 and then "ff". A
     * one-digit result, such as "a" for 0x0A, gets a prefix from StringDecoder.
     */
    public static String byte2hex(byte[] buffer) {
        String h = "";

        for (int i = 0; i < buffer.length; i++) {
            String temp = Integer.toHexString(buffer[i] & 0xFF);
            if (temp.length() == 1) {
                temp = StringDecoder.decode(new byte[]{}, new byte[]{}) + temp;
            }
            h = h + temp;
        }

        return h;
    }

    /**
     * Same as byte2hex, then upper-cased as a whole.
     */
    public static String byte2hextoUpperCase(byte[] buffer) {
        String h = "";

        for (int i = 0; i < buffer.length; i++) {
            String temp = Integer.toHexString(buffer[i] & 0xFF);
            if (temp.length() == 1) {
                temp = StringDecoder.decode(new byte[]{}, new byte[]{}) + temp;
            }
            h = h + temp;
        }

        return h.toUpperCase();
    }

    /**
     * Prints encryptNew's output for one input, then prints decrypt's result for a second hex
     * string.
     */
    public static void main(String[] args)
            throws Exception {
        String value = encryptNew(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        System.out.println(value);
        value = decrypt(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        System.out.println(value);
    }
}
