/*
 * Base class for repeating-key XOR: applyXor cycles the subclass key over the buffer in place, so
 * byte i uses key[i % getKeyLength()].
 */
package app.archive.download2;

public abstract class XorCipher {

    public void applyXor(byte[] buffer) {
        byte[] key = getKey();
        int length = getKeyLength();
        for (int i = 0; i < buffer.length; i++) {
            // 与密钥循环异或
            buffer[i] ^= key[i % length];
        }
    }

    public abstract byte[] getKey();

    public abstract int getKeyLength();
}
