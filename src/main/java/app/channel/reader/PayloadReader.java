package app.channel.reader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads one id-value pair from the APK Signing Block, the area between the zip entries and the
 * central directory of a v2-signed APK. Returns null when the file has no such block or no value
 * under the id.
 */
final class PayloadReader {

    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    private static final int EOCD_SIZE = 22;

    private PayloadReader() {
    }

    static String getString(File file, int id) {
        byte[] value = get(file, id);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    private static byte[] get(File file, int id) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            long centralDirOffset = findCentralDirOffset(raf);
            if (centralDirOffset < 32) {
                return null;
            }
            // The block ends with its size (8 bytes) and the 16-byte magic just before the
            // central directory.
            ByteBuffer footer = read(raf, centralDirOffset - 24, 24);
            long blockSize = footer.getLong(0);
            if (footer.getLong(8) != BLOCK_MAGIC_LO || footer.getLong(16) != BLOCK_MAGIC_HI) {
                return null;
            }
            long blockStart = centralDirOffset - blockSize - 8;
            if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) {
                return null;
            }
            // The pairs lie between the leading size field and the trailing size and magic.
            ByteBuffer pairs = read(raf, blockStart + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int pairId = pairs.getInt();
                int valueLength = (int) (length - 4);
                if (pairId == id) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    return value;
                }
                pairs.position(pairs.position() + valueLength);
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static long findCentralDirOffset(RandomAccessFile raf) throws IOException {
        long fileLength = raf.length();
        if (fileLength < EOCD_SIZE) {
            return -1;
        }
        // The end-of-central-directory record may be followed by a comment of up to 65535 bytes.
        int scan = (int) Math.min(fileLength, EOCD_SIZE + 0xffff);
        ByteBuffer tail = read(raf, fileLength - scan, scan);
        for (int i = scan - EOCD_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == 0x06054b50) {
                return tail.getInt(i + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile raf, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        raf.seek(offset);
        raf.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
