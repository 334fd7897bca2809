/*
 * Supplies XorCipher with a fixed key taken from the bytes of NORMAL_NAME, shared through one
 * lazily created instance.
 */
package app.archive.key.normal;

import app.archive.download2.XorCipher;

public class NormalArchiveKeySource extends XorCipher {
    public static final String NORMAL_NAME = "normal_archive";
    private static volatile NormalArchiveKeySource instance;
    /**
     * getBytes uses the platform default charset, and the length is cached once, so getKeyLength
     * always matches this array.
     */
    public static final byte[] keyBytes = NORMAL_NAME.getBytes();
    public static final int keyLength = keyBytes.length;

    private NormalArchiveKeySource() {
    }

    /**
     * Double-checked locking on the volatile field creates the instance at most once, even when
     * several threads call this at the same time.
     */
    public static final NormalArchiveKeySource getInstance() {
        if (instance == null) {
            synchronized (NormalArchiveKeySource.class) {
                if (instance == null) {
                    instance = new NormalArchiveKeySource();
                }
            }
        }
        return instance;
    }

    @Override
    public int getKeyLength() {
        return keyLength;
    }

    @Override
    public byte[] getKey() {
        return keyBytes;
    }
}
