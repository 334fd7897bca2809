/*
 * Provides file helpers: creating picture files in app-specific external storage, copying assets,
 * files and streams, deleting directory trees, reading text and JSON from assets, and formatting
 * byte counts. Every copy path ends in copyStreamWithBuffer, which drains the input in
 * buffer-sized chunks and then closes the output; closing the input is left to the closeInput flag
 * or to the caller. copyStreamToCallback instead writes through streams obtained from a
 * StreamFactory and reopens one at the current offset when a write fails with a bad file
 * descriptor. The read helpers return empty results on errors instead of throwing.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import app.callback4.StreamFactory;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.network.JsonParser;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FileUtils {
    /**
     * These are binary multiples: KB is 2^10, MB is 2^20 and GB is 2^30 bytes.
     */
    public static final long GB = 1073741824;
    public static final long KB = 1024;
    public static final long MB = 1048576;
    public static final String PNG_EXT = ".png";
    public static final String ZIP_EXT = ".zip";

    public static File getPictureCameraFile(Context context, String fileName) {
        // The result is Pictures/picture_camera/<fileName>.jpg in the app's external files area,
        // or null after a toast.
        return getOrCreateFile(context, "Pictures", "picture_camera", fileName, LibApplication.instance.getResources().getString(R.string.playmods_toast_sdcard_file_can_not_use));
    }

    public static File getOrCreateFile(Context context, String type, String subDir, String fileName, String errorMessage) {
        // Only emulated external storage is used; otherwise the method goes straight to the toast
        // and returns null.
        if (Environment.isExternalStorageEmulated()) {
            File externalFilesDir = context.getExternalFilesDir(type);
            if (externalFilesDir != null && !externalFilesDir.exists()) {
                externalFilesDir.mkdirs();
            }
            if (!TextUtils.isEmpty(subDir)) {
                externalFilesDir = new File(externalFilesDir, subDir);
                if (!externalFilesDir.exists()) {
                    externalFilesDir.mkdirs();
                }
            }
            // ".jpg" is appended whatever the type is, so fileName must be given without an
            // extension.
            File file = new File(externalFilesDir, fileName + ".jpg");
            try {
                if (!file.exists()) {
                    // An existing file is reused as it is; a failed creation falls through to the
                    // toast and null.
                    file.createNewFile();
                }
                return file;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ToastUtils.getInstance().showShortToast(errorMessage);
        return null;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void copyAssetToFile(Context context, String assetName, File file, boolean closeInput) throws Exception {
        // The asset stream is closed only when closeInput is true, while the output file is always
        // closed once the copy finishes.
        copyStreamToFile(context.getAssets().open(assetName), file, closeInput);
    }

    public static void copyAssetToPath(Context context, String assetName, String path, boolean closeInput) throws Exception {
        copyAssetToFile(context, assetName, new File(path), closeInput);
    }

    public static void copyFile(File source, File target) throws Exception {
        InputStream fileInputStream = null;
        try {
            // Parent folders are created first. A target with no parent path throws
            // NullPointerException, which is printed and rethrown like any other failure.
            target.getParentFile().mkdirs();
            fileInputStream = new FileInputStream(source);
            // closeInput is true here, so the finally block closes a stream that is already
            // closed; a repeated close of a FileInputStream has no effect.
            copyStreamToFile(fileInputStream, target, true);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            closeQuietly(fileInputStream);
        }
    }

    public static void copyStreamToFile(InputStream inputStream, File file, boolean closeInput) throws Exception {
        copyStream(inputStream, new FileOutputStream(file), closeInput);
    }

    public static void copyStream(InputStream inputStream, OutputStream outputStream, boolean closeInput) throws Exception {
        // Allocates an 8 KB buffer per call. The input is closed only after a copy that finished
        // without error.
        copyStreamWithBuffer(inputStream, outputStream, new byte[8192]);
        if(closeInput) {
            inputStream.close();
        }
    }

    public static void copyStreamWithBuffer(InputStream inputStream, OutputStream outputStream, byte[] buffer) throws Exception {
        while (true) {
            // read returns -1 only at the end of input; a 0-byte read writes nothing and the loop
            // continues.
            int read = inputStream.read(buffer);
            if (read == -1) {
                break;
            }
            // Each chunk is flushed right away, so the target holds everything read so far if a
            // later read fails.
            outputStream.write(buffer, 0, read);
            outputStream.flush();
        }
        // The output is closed once the input is exhausted, so no caller may write to it
        // afterwards.
        outputStream.close();
    }

    public static void copyStreamToPath(InputStream inputStream, String path, boolean closeInput) throws Exception {
        copyStreamToFile(inputStream, new File(path), closeInput);
    }

    /**
     * Copies inputStream through streams supplied by streamFactory, tracking in written how many
     * bytes have gone out so that a replacement stream can start at that offset. The input stream
     * is not closed here.
     */
    public static void copyStreamToCallback(InputStream inputStream, byte[] buffer, StreamFactory streamFactory) throws Exception {
        int read;
        long written = 0;
        OutputStream outputStream = null;
        while (true) {
            read = inputStream.read(buffer);
            if (read == -1) {
                break;
            }
            // Retry the current chunk with a fresh stream when the descriptor went bad
            while (true) {
                try {
                    if (outputStream == null) {
                        // createStream receives the count of bytes already written, so a reopened
                        // stream resumes where the last one stopped: for example, at 16384 after
                        // two full 8 KB chunks.
                        outputStream = streamFactory.createStream(written);
                    }
                    outputStream.write(buffer, 0, read);
                    // written grows only after a successful write, so a retried chunk is written
                    // again at the same offset.
                    written += (long) read;
                    outputStream.flush();
                    break;
                } catch (Exception e) {
                    closeQuietly(outputStream);
                    String message = e.getMessage();
                    // Only an IOException whose message contains "Bad file descriptor" leads to a
                    // retry; anything else is rethrown after the stream is closed.
                    if (!(e instanceof IOException) || message == null || !message.contains("Bad file descriptor")) {
                        throw e;
                    }
                    outputStream = null;
                }
            }
        }
        // With empty input no stream is ever created, and releaseStream receives null.
        streamFactory.releaseStream(outputStream);
        closeQuietly(outputStream);
    }

    /**
     * Picks the largest unit the size reaches and shows one decimal: 1023 gives "1023 B", 1536
     * gives "1.5 KB" and 5242880 gives "5.0 MB".
     */
    public static String formatSize(long size) {
        String format;
        Object[] args;
        if (size < KB) {
            args = new Object[]{Long.valueOf(size)};
            format = "%d B";
        } else if (size < MB) {
            args = new Object[]{Float.valueOf(((float) size) / 1024.0f)};
            format = "%.1f KB";
        } else if (size < GB) {
            args = new Object[]{Float.valueOf((((float) size) / 1024.0f) / 1024.0f)};
            format = "%.1f MB";
        } else {
            args = new Object[]{Float.valueOf(((((float) size) / 1024.0f) / 1024.0f) / 1024.0f)};
            format = "%.1f GB";
        }
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device language is.
        return String.format(Locale.ENGLISH, format, args);
    }

    /**
     * Uses the same thresholds as formatSize, but with no space and a "/S" suffix: 2048 gives
     * "2.0KB/S".
     */
    public static String formatSpeed(long speed) {
        String format;
        Object[] args;
        if (speed < KB) {
            args = new Object[]{Long.valueOf(speed)};
            format = "%dB/S";
        } else if (speed < MB) {
            args = new Object[]{Float.valueOf(((float) speed) / 1024.0f)};
            format = "%.1fKB/S";
        } else if (speed < GB) {
            args = new Object[]{Float.valueOf((((float) speed) / 1024.0f) / 1024.0f)};
            format = "%.1fMB/S";
        } else {
            args = new Object[]{Float.valueOf(((((float) speed) / 1024.0f) / 1024.0f) / 1024.0f)};
            format = "%.1fGB/S";
        }
        return String.format(Locale.ENGLISH, format, args);
    }

    public static String formatPercent(long current, long total) {
        // A zero total is replaced by 1, so the result becomes current * 100: 5 of 0 gives
        // "500.0%", while 1 of 3 gives "33.3%".
        if (total == 0) {
            total = 1;
        }
        return String.format(Locale.ENGLISH, "%.1f%%", new Object[]{Float.valueOf((((float) current) * 100.0f) / ((float) total))});
    }

    public static String getFileNameWithoutExtension(File file) {
        return stripExtension(file.getName());
    }

    public static String stripExtension(String name) {
        // Cuts at the last dot: "a.tar.gz" becomes "a.tar" and ".hidden" becomes "".
        int lastIndexOf = name.lastIndexOf(".");
        return lastIndexOf > -1 ? name.substring(0, lastIndexOf) : name;
    }

    public static String getExtension(String name, String defaultExtension) {
        int lastIndexOf = name.lastIndexOf(".");
        // The result keeps the dot, so "a.png" gives ".png". A name with no dot gives
        // defaultExtension.
        return lastIndexOf >= 0 ? name.substring(lastIndexOf) : defaultExtension;
    }

    public static void deleteRecursively(File file) {
        try {
            // Children are deleted first so that a directory is already empty when its own delete
            // runs.
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                // listFiles returns null when a directory cannot be listed; in that case only the
                // delete of the directory itself is attempted.
                if (listFiles != null) {
                    for (File child : listFiles) {
                        deleteRecursively(child);
                    }
                }
            }
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deletePath(String path) {
        try {
            deleteRecursively(new File(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Equal texts, where two nulls are equal too.
     */
    public static boolean equalsSafe(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * The text of a file, or "" when it can't be read.
     */
    public static String readFileToString(File file) {
        try {
            // Errors are swallowed without a stack trace, unlike in readAssetToString. On success
            // the stream is closed by copyStream.
            return readStreamToString(new FileInputStream(file));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The text of an asset, or "" when it can't be read.
     */
    public static String readAssetToString(Context context, String assetName) {
        try {
            return readStreamToString(context.getAssets().open(assetName));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The lines of an asset; none when it can't be read.
     */
    public static List<String> readAssetLines(Context context, String assetName) {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = null;
        try {
            // Decodes the asset as UTF-8. If reading fails partway through, the lines read before
            // the failure are still returned.
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(reader);
        }
        return lines;
    }

    /**
     * An asset's JSON object as the given class, or null.
     */
    public static <T> T readAssetJson(Context context, String assetName, Class<T> type) {
        return JsonParser.getInstance().fromJson(readAssetToString(context, assetName), type);
    }

    /**
     * An asset's JSON array as a list of the given class; empty when there is none.
     */
    public static <T> List<T> readAssetJsonList(Context context, String assetName, Class<T> itemType) {
        return JsonParser.getInstance().fromJsonList(readAssetToString(context, assetName), itemType);
    }

    /**
     * Reads the whole stream into memory and decodes it as UTF-8; copyStream closes both streams
     * when the copy succeeds.
     */
    private static String readStreamToString(InputStream inputStream) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        copyStream(inputStream, outputStream, true);
        return outputStream.toString("UTF-8");
    }
}
