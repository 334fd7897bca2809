/*
 * Reads and writes a trailer appended to the end of a file that records a format version, a
 * version number, an offset, an 8-byte hash and a name. write appends the payload (five header
 * fields, then the name bytes) followed by an 8-byte footer of payload length and magic number,
 * all little-endian. parseHeader works backwards from the footer to locate and decode that payload
 * into the instance fields. read and readFrom delegate to parseHeader, writeTo to write.
 */
package app.fetch;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

import strings.StringDecoder;

public class PatchFile {
    public static final int TYPE_FILE = 1;
    public static final int TYPE_DIR = 2;
    public static final int FLAG_COMPRESSED = 0x08;

    /**
     * 33 is the smallest possible file: an 8-byte footer plus a payload of HEADER_SIZE (24) and at
     * least one name byte.
     */
    public static final int MIN_FILE_LENGTH = 33;
    /**
     * A 32 KiB cap on the payload length read from the footer; it bounds the buffer allocated in
     * parseHeader and keeps the int cast there in range.
     */
    public static final int MAX_PAYLOAD_LENGTH = 32 << 10;

    public static final long MAGIC = 17144195L;

    public static final int VERSION_CURRENT = 1;
    public static final int OFFSET_VERSION = 4;
    public static final int OFFSET_SIZE = 8;
    public static final int OFFSET_HASH = 12;
    public static final int OFFSET_NAME_LENGTH = 20;
    /**
     * Name bytes start at 24, right after the four-byte name length; a payload is HEADER_SIZE plus
     * the name length.
     */
    public static final int HEADER_SIZE = OFFSET_NAME_LENGTH + 4;

    /**
     * -1 marks an unset version; write throws until setVersion or a successful parse replaces it.
     */
    public long version = -1;
    public long offset;
    /**
     * Fixed at 8 bytes, the size parseHeader reads and setHash requires.
     */
    public byte[] hash = new byte[8];
    public String name;

    /**
     * Reads four bytes at the buffer's position as an unsigned little-endian value and advances by
     * four; the mask turns bytes FF FF FF FF into 4294967295 instead of -1. It also switches the
     * whole buffer to little-endian order.
     */
    public static long readUInt32(final ByteBuffer buf) {
        buf.order(ByteOrder.LITTLE_ENDIAN);
        return (long) buf.getInt() & 0xFFFFFFFFL;
    }

    /**
     * Returns true and fills version, offset, hash and name on success, false on an I/O error; a
     * file that is too short or has a bad magic, length, format version or name length throws
     * RuntimeException instead.
     */
    public boolean parseHeader(final File psariFile) {
        RandomAccessFile file = null;
        try {
            final long length = psariFile.length();

            if (length < MIN_FILE_LENGTH) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + length
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + "33"
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            file = new RandomAccessFile(psariFile, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The last 8 bytes are the footer that write appends.
            file.seek(length - 8);

            // The footer holds the payload length followed by the magic number.
            final byte[] footer = new byte[8];
            file.readFully(footer);

            final ByteBuffer buf = ByteBuffer.wrap(footer);
            buf.position(4);  // skip the payload length
            final long magic = readUInt32(buf);

            if (magic != MAGIC) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + Long.toHexString(MAGIC) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + Long.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Back to position 0 to read the payload length that precedes the magic.
            buf.rewind();
            final long payloadLength = readUInt32(buf);

            // The payload must fit before the footer, so the seek below never goes negative.
            if (payloadLength > length - 8 || payloadLength > MAX_PAYLOAD_LENGTH) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(payloadLength)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(length)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // At least one name byte must follow the 24-byte header.
            if (payloadLength < HEADER_SIZE + 1) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(payloadLength)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(HEADER_SIZE + 1));
            }

            // Example: a 100-byte file with payload length 29 puts the payload at byte 63, ending
            // just before the footer at 92.
            file.seek(length - payloadLength - 8);

            final byte[] payload = new byte[(int) payloadLength];
            file.readFully(payload);
            final ByteBuffer payloadBuffer = ByteBuffer.wrap(payload);

            // The first field is the format version, which must equal VERSION_CURRENT; it is
            // distinct from the version field read next.
            final long fileVersion = readUInt32(payloadBuffer);
            if (fileVersion != VERSION_CURRENT) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + fileVersion);
            }
            // Explicit positions tie each read to its OFFSET_ constant rather than relying on
            // readUInt32 having advanced the buffer.
            payloadBuffer.position(OFFSET_VERSION);
            version = readUInt32(payloadBuffer);
            payloadBuffer.position(OFFSET_SIZE);
            offset = readUInt32(payloadBuffer);
            payloadBuffer.position(OFFSET_HASH);
            payloadBuffer.get(hash);

            payloadBuffer.position(OFFSET_NAME_LENGTH);
            final long nameLength = readUInt32(payloadBuffer);
            // The name must be non-empty and fit in the payload after the header; any bytes past
            // it are ignored.
            if (nameLength <= 0 || nameLength > payloadLength - HEADER_SIZE) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(nameLength)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(payloadLength - HEADER_SIZE)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final byte[] nameData = new byte[(int) nameLength];
            payloadBuffer.position(HEADER_SIZE);
            payloadBuffer.get(nameData);
            // Decoded with the platform default charset, the same one write uses for getBytes.
            name = new String(nameData);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    public boolean readFrom(String path) {
        return read(new File(path));
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Copies into the existing 8-byte array, so later changes to the argument do not affect this
     * object; any other length throws.
     */
    public void setHash(byte[] hash) {
        if(hash.length != this.hash.length) throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{},
                new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.hash.length)));
        System.arraycopy(hash, 0, this.hash, 0, this.hash.length);
    }

    public boolean read(File file) {
        return parseHeader(file);
    }

    /**
     * Appends a trailer to an existing file, returning false if the file does not exist or an I/O
     * error occurs; name and version must be set first or a RuntimeException is thrown.
     */
    public boolean write(File file) {
        if(!file.exists()) {
            return false;
        }
        try {
            // Starting at the current length makes this an append; an earlier trailer stays in
            // place, and parseHeader reads the newest one because it starts from the end.
            long offset = file.length();
            RandomAccessFile accessFile = new RandomAccessFile(file, StringDecoder.decode(new byte[]{}, new byte[]{}));
            accessFile.seek(offset);
            if(name == null || version == -1) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The channel and accessFile share one file position, so the int writes through the
            // channel and the raw byte writes through accessFile land one after another.
            FileChannel channel = accessFile.getChannel();
            // One four-byte buffer is reused: each field is put at position 0 after a rewind, then
            // rewound again so the channel writes all four bytes.
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(VERSION_CURRENT);
            buffer.rewind();
            channel.write(buffer);
            buffer.rewind();
            buffer.putInt((int) version);
            buffer.rewind();
            channel.write(buffer);
            buffer.rewind();
            buffer.putInt((int) this.offset);
            buffer.rewind();
            channel.write(buffer);
            // The hash lands at payload offset 12 and the name length at 20, matching the OFFSET_
            // constants.
            accessFile.write(this.hash);
            buffer.rewind();
            buffer.putInt(name.getBytes().length);
            buffer.rewind();
            channel.write(buffer);
            accessFile.write(name.getBytes());
            buffer.rewind();
            // Payload length for the footer: for a 5-byte name, 24 + 5 = 29.
            buffer.putInt(HEADER_SIZE + name.getBytes().length);
            buffer.rewind();
            channel.write(buffer);

            buffer.rewind();
            buffer.putInt((int) MAGIC);
            buffer.rewind();
            channel.write(buffer);

            accessFile.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean writeTo(String path) {
        return write(new File(path));
    }
}
