/*
 * Holds one fixed-size, little-endian in-memory copy of a region of a BlockDevice that starts at
 * offset. load fills the buffer from the device and flush writes it back, while the typed read and
 * write methods work on absolute indexes inside the buffer. The dirty flag ties these together:
 * every write sets it, and load or a successful flush clears it.
 */
package app.buffer;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import strings.StringDecoder;
import org.jetbrains.annotations.NotNull;
import storage.BlockDevice;

@Metadata(bv = {}, d1 = "", d2 = {"LOoooO00/o000OOo;", "", "", "", "", "", "", "", "", "offset", "", "", "", "", "value", "LOooo/OooOo;", "device", "LOooo/OooOo;", "()LOooo/OooOo;", "Ljava/nio/ByteBuffer;", "buffer", "Ljava/nio/ByteBuffer;", "()Ljava/nio/ByteBuffer;", "size", "<init>", "(LOooo/OooOo;JI)V", "utils_release"}, k = 1, mv = {1, 6, 0})
public class Page {

    public final long offset;
    @NotNull
    public final BlockDevice device;
    @NotNull
    public final ByteBuffer buffer;
    // Starts true in the constructor, so a page that is never loaded is still written by its first
    // flush.
    public boolean dirty;

    public Page(@NotNull BlockDevice blockDevice, long offset, int size) {
        Intrinsics.checkNotNullParameter(blockDevice, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.offset = offset;
        this.device = blockDevice;
        ByteBuffer allocate = ByteBuffer.allocate(size);
        Intrinsics.checkNotNullExpressionValue(allocate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.buffer = allocate;
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.dirty = true;
    }

    public final long getOffset() {
        return this.offset;
    }

    @NotNull
    public final BlockDevice getDevice() {
        return this.device;
    }

    @NotNull
    public final ByteBuffer getBuffer() {
        return this.buffer;
    }

    public final boolean isDirty() {
        return this.dirty;
    }

    // The buffer is rewound and its limit is reset to capacity first, so the device read targets
    // the whole page whatever state earlier buffer use left.
    public final void load() throws IOException {
        ((Buffer) this.buffer).rewind();
        ((Buffer) this.buffer).limit(this.buffer.capacity());
        this.device.read(this.offset, this.buffer);
        this.dirty = false;
    }

    public final void markDirty() {
        this.dirty = true;
    }

    // Writes the page back to the device only when it has unsaved changes.
    public final void flush() throws IOException {
        if (isDirty()) {
            ((Buffer) this.buffer).position(0);
            ((Buffer) this.buffer).limit(this.buffer.capacity());
            // Position and limit are reset so that the full capacity is handed to the device. If
            // write throws, dirty stays true.
            this.device.write(this.offset, this.buffer);
            this.dirty = false;
        }
    }

    public final int readByte(int index) {
        // Masking gives 0..255, so a stored -1 reads as 255. An index outside the buffer makes the
        // ByteBuffer throw IndexOutOfBoundsException.
        return this.buffer.get(index) & 255;
    }

    // Accepts only unsigned byte values (0..255).
    public final void writeByte(int index, int value) {
        // value & 255 equals value only for 0..255. For example, 256 & 255 gives 0 and -1 & 255
        // gives 255, so both values throw.
        if (!((value & 255) == value)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}, new StringBuilder().append(value)).toString());
        }
        this.buffer.put(index, (byte) value);
        this.dirty = true;
    }

    public final int readUShort(int index) {
        // The low byte is at index, so bytes 0xFF 0xFF read as 65535 rather than -1.
        return this.buffer.getShort(index) & 65535;
    }

    public final void writeShort(int index, int value) {
        // There is no range check, and the cast keeps only the low 16 bits, so 65536 is stored as
        // 0.
        this.buffer.putShort(index, (short) value);
        this.dirty = true;
    }

    public final long readInt(int index) {
        // Widening and then masking gives an unsigned value, so -1 reads as 4294967295.
        return ((long) this.buffer.getInt(index)) & 4294967295L;
    }

    public final void writeInt(int index, long value) {
        // Only the low 32 bits are kept, so 4294967296 is stored as 0.
        this.buffer.putInt(index, (int) value);
        this.dirty = true;
    }
}
