/*
 * Computes a CRC32 over the central directory of a zip file. getZipCrc opens the file read-only.
 * findCentralDirectory then scans backward from the end for the end-of-central-directory record
 * and reads the directory's size and offset from it. computeCrc seeks to that offset and feeds
 * that many bytes to CRC32. The file is closed in finally even when either step throws.
 */
package app.zip;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public final class ZipUtils {

    private static final int BUFFER_SIZE = 16 * 1024;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;


    public static class CentralDirectory {
        public long offset;
        public long size;
    }


    public static long computeCrc(RandomAccessFile file, CentralDirectory directory)
            throws IOException {

        CRC32 crc = new CRC32();
        long size = directory.size;

        file.seek(directory.offset);

        // Reads in chunks of at most 16 KiB. For example, a 40000-byte directory is read as 16384,
        // 16384, then 7232. A size of 0 makes a zero-length read and breaks on the first pass.
        int readSize = (int) Math.min(BUFFER_SIZE, size);
        byte[] buffer = new byte[BUFFER_SIZE];
        int len = file.read(buffer, 0, readSize);
        // If the file ends early, read returns -1 and the CRC covers only the bytes read so far.
        while (len != -1) {
            crc.update(buffer, 0, len);
            size -= len;

            if (size == 0) {
                break;
            }

            readSize = (int) Math.min(BUFFER_SIZE, size);
            len = file.read(buffer, 0, readSize);
        }

        return crc.getValue();
    }

    public static CentralDirectory findCentralDirectory(RandomAccessFile file) throws IOException, ZipException {
        // The record is at least 22 bytes long, so the latest place it can start is length minus
        // 22.
        long scanOffset = file.length() - EOCD_SIZE;
        if (scanOffset < 0) {
            throw new ZipException("File too short to be a zip file: " + file.length());
        }

        // The backward scan covers up to 65536 further bytes, room for the record's trailing
        // comment, whose length is a 16-bit field.
        long stopOffset = scanOffset - 65536;
        if (stopOffset < 0) {
            stopOffset = 0;
        }

        // readInt reads big-endian but zip fields are little-endian, so the signature is
        // byte-reversed once for the comparison.
        final int endSigAsInt = Integer.reverseBytes(EOCD_SIGNATURE);
        while (true) {
            file.seek(scanOffset);
            if (file.readInt() == endSigAsInt) {
                break;
            }

            scanOffset--;
            if (scanOffset < stopOffset) {
                throw new ZipException("End Of Central Directory signature not found");
            }
        }

        // Read the End Of Central Directory. EOCD_SIZE includes the signature, which we've already read.
        file.skipBytes(2); // diskNumber
        file.skipBytes(2); // diskWithCentralDirStart
        file.skipBytes(2); // numEntries on this disk
        file.skipBytes(2); // totalNumEntries

        CentralDirectory directory = new CentralDirectory();

        // The value is byte-reversed for endianness, then masked to keep it as an unsigned 32-bit
        // number, so sizes above 2^31 don't turn negative.
        directory.size = ((long) Integer.reverseBytes(file.readInt())) & 0xffffffffL;
        directory.offset = ((long) Integer.reverseBytes(file.readInt())) & 0xffffffffL;

        return directory;
    }


    public static long getZipCrc(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            CentralDirectory dir = findCentralDirectory(raf);
            return computeCrc(raf, dir);
        } finally {
            raf.close();
        }
    }
}
