/*
 * Copies files and streams through a caller-supplied or default 4096-byte buffer, deletes file
 * trees depth-first, and formats byte counts as short text. The copy methods are a chain of
 * overloads that each fill in one default and all end in copyStreamInternal, which prints the
 * stack trace and returns false on any failure instead of throwing.
 */
package app.host.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * A null argument is ignored, and any exception from close is printed and swallowed, so this
     * can be used in cleanup paths without a try block.
     */
    public static void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean copyFile(File source, File target) {
        return copyFileWithBuffer(source, target, null);
    }

    /**
     * Opening either file can throw before any copying starts; that exception is caught here and
     * becomes false. A null buffer means the default size.
     */
    public static boolean copyFileWithBuffer(File source, File target, byte[] buffer) {
        try {
            return copyStreamWithBuffer(new FileInputStream(source), new FileOutputStream(target), buffer);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyStream(InputStream input, OutputStream output){
        return copyStreamWithBuffer(input, output, null);
    }

    public static boolean copyStreamWithBuffer(InputStream input, OutputStream output, byte[] buffer){
        return copyStreamAndClose(input, output, buffer, true);
    }

    /**
     * isClose decides only whether the input stream is closed; the output stream is always closed
     * after a successful copy.
     */
    public static boolean copyStreamAndClose(InputStream input, OutputStream output, byte[] buffer, boolean isClose){
        return copyStreamInternal(input, output, buffer, isClose, true);
    }

    /**
     * 流的复制
     * @param buffer 缓存
     * @return true 复制成功
     */
    public static boolean copyStreamInternal(InputStream input, OutputStream output, byte[] buffer, boolean closeInput, boolean closeOut) {
        try {
            // A caller may pass its own array to reuse it across many copies, and its length sets
            // the chunk size of each read.
            if (buffer == null) {
                buffer = new byte[4096];
            }
            int len = -1;
            // read returns -1 only at end of stream, and len can be smaller than the buffer, so
            // only the first len bytes are written on each pass.
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
                output.flush();
            }
            // The streams are closed only after the whole loop finishes without throwing.
            if (closeInput) {
                FileUtils.closeQuietly(input);
            }
            if (closeOut) {
                FileUtils.closeQuietly(output);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Delete a file or directory and all contents recursively
     *
     */
    public static void deleteRecursively(File theFile) {
        if (!theFile.exists()) {
            return;
        }
        // Children are removed first because a directory must be empty before delete can succeed;
        // listFiles returns null on an I/O error, and that case skips straight to deleting the
        // directory itself.
        if (theFile.isDirectory()) {
            File[] files = theFile.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteRecursively(f);
                }
            }
        }
        // The boolean from delete is not checked, so the caller gets no report of what could not
        // be removed.
        theFile.delete();
    }

    public static String formatFileSize(long size) {
        float value = 0;
        int unit = 1024;
        int mUnit = unit * unit;
        int gUnit = mUnit * unit;
        String sizeStr = null;
        // Thresholds use strict greater-than, and the megabyte branch starts above 100 KB rather
        // than at 1 MB: 204800 bytes passes the second test and gives 0.20M, 2048 bytes gives
        // 2.00K, and exactly 1024 gives 1024.00 with no unit.
        if (size > gUnit) {
            value = (size * 1.0f) / gUnit;
            sizeStr = String.format("%.02fG", value);
        } else if (size > 100L * unit) {
            value = (size * 1.0f) / mUnit;
            sizeStr = String.format("%.02fM", value);
        } else if (size > unit) {
            value = (size * 1.0f) / unit;
            sizeStr = String.format("%.02fK", value);
        } else {
            value = size;
            sizeStr = String.format("%.02f", value);
        }
        return sizeStr;
    }

    public static String formatSizeShort(long size) {
        float value = 0;
        int unit = 1024;
        int mUnit = unit * unit;
        String sizeStr;
        // Only two units are used: anything up to 100 KB is shown in K and everything larger in M,
        // even gigabyte sizes; 51200 bytes gives 50.00K.
        if (size > 100L * unit) {
            value = (size * 1.0f) / mUnit;
            sizeStr = String.format("%.02fM", value);
        } else {
            value = (size * 1.0f) / unit;
            sizeStr = String.format("%.02fK", value);
        }
        return sizeStr;
    }
}
