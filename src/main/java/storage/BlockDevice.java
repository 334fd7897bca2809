package storage;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A device read and written in blocks: a page reads its buffer from an offset and writes it back
 * there.
 */
public interface BlockDevice {

    void read(long offset, ByteBuffer buffer) throws IOException;

    void write(long offset, ByteBuffer buffer) throws IOException;
}
