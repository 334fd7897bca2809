/*
 * Parses a packed buffer of entries and renames each one, replacing packageName plus fromVersion
 * with packageName plus toVersion, then saves the rebuilt buffer to a file. Each entry is a flag
 * byte, a one-byte name length, the name, a little-endian 32-bit size and that many data bytes.
 * rewriteFile walks the buffer front to back through readPos with the private read helpers,
 * writing each entry into the caller's stream before the file is written. readPos is never reset,
 * so a second rewriteFile call on the same instance finds no entries left.
 */
package archive.pack;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ArchivePacker {

    private List<PackEntry> entries = new ArrayList<>();
    private byte[] data;
    /**
     * Offset of the next unread byte in data; every read helper advances it.
     */
    private int readPos;
    private int dataLength;

    /**
     * Appended to the package name to form the text to find in entry names and its replacement.
     */
    private int fromVersion;
    private int toVersion;

    public ArchivePacker(byte[] data, int fromVersion, int toVersion) {
        this.data = data;
        dataLength = data.length;
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
    }

    /**
     * Copies len bytes starting at readPos and moves past them; System.arraycopy throws if fewer
     * than len remain.
     */
    private byte[] readBytes(int len) {
        byte[] b = new byte[len];
        System.arraycopy(data, readPos, b, 0, len);
        readPos += len;
        return b;
    }

    // little-endian 32-bit integer
    private int readInt() {
        // Each byte is masked to 0..255 before shifting, so sign bits don't spread; bytes 10 00 00
        // 00 give 16, and a top byte of 0x80 or more gives a negative int.
        return (data[readPos++] & 0xFF) + ((data[readPos++] & 0xFF) << 8) +
                ((data[readPos++] & 0xFF) << 16) + ((data[readPos++] & 0xFF) << 24);
    }

    /**
     * Decodes with the platform default charset; len counts bytes, not characters.
     */
    private String readString(int len) {
        String value = new String(data, readPos, len);
        readPos += len;
        return value;
    }

    /**
     * Rewrites every entry name, replacing packageName + fromVersion with packageName + toVersion,
     * and writes the result to the given path.
     */
    public void rewriteFile(String packageName, String path, ByteArrayOutputStream pack) {
        try {
            // With packageName "pkg" and fromVersion 3, from is "pkg3"; String.replace swaps every
            // occurrence in a name, not just a prefix.
            String from = String.format("%s%s", packageName, Integer.valueOf(fromVersion));
            String to = String.format("%s%s", packageName, Integer.valueOf(toVersion));
            // Clears the caller's stream so the file holds only this call's output.
            pack.reset();
            PackEntry entry;
            byte len;
            int size;
            while (readPos < dataLength) {
                entry = new PackEntry();
                entry.flags = data[readPos++];
                // Read as a signed byte, so a name longer than 127 bytes gives a negative length;
                // readString then throws, and the catch ends the call before any file is opened.
                len = data[readPos++];
                entry.name = readString(len);
                size = readInt();
                // A negative size, or one longer than what remains, stops parsing: with dataLength
                // 100, readPos 90 and size 20, 20 > 10 breaks, and entries already written are
                // still saved.
                if (size < 0 || size > dataLength - readPos) {
                    break;
                }
                entry.data = readBytes(size);
                entry.name = entry.name.replace(from, to);
                pack.write(entry.flags);
                // The new name's own byte length is written, so a rename that changes the length
                // still yields a readable entry.
                byte[] nameBytes = entry.name.getBytes();
                pack.write(nameBytes.length);
                pack.write(nameBytes);
                // Size goes out lowest byte first, the same order readInt reads it.
                pack.write(entry.data.length & 0xFF);
                pack.write((entry.data.length >> 8) & 0xFF);
                pack.write((entry.data.length >> 16) & 0xFF);
                pack.write((entry.data.length >> 24) & 0xFF);
                pack.write(entry.data);
            }
            // The file is opened only after the whole buffer is processed; any exception is
            // printed and the method returns normally, so callers get no failure signal.
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            fileOutputStream.write(pack.toByteArray());
            pack.close();
            fileOutputStream.close();
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
