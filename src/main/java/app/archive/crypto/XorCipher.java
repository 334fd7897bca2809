/*
 * Subclasses supply a key, and applyXor XORs data with it in place, so applying it twice with the
 * same key restores the input.
 */
package app.archive.crypto;

public abstract class XorCipher {
    public abstract byte[] getKey();

    public abstract int getKeyLength();

    /**
     * 使用密钥加解密操作
     *
     * @param bytesToProcess 原地异或处理的数据
     */
    public void applyXor(byte[] bytesToProcess) {
        final byte[] key = getKey();
        final int keyLength = getKeyLength();
        for (int i = 0; i < bytesToProcess.length; i++) {
            // The key repeats by index: with key length 4, byte 5 uses key[1].
            bytesToProcess[i] = (byte) (bytesToProcess[i] ^ key[i % keyLength]);
        }
    }
}
