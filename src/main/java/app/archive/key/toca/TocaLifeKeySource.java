/*
 * Supplies XorCipher with a fixed key built from a package-name string, shared through one lazily
 * created instance.
 */
package app.archive.key.toca;

import app.archive.download2.XorCipher;

public class TocaLifeKeySource extends XorCipher {
    private static volatile TocaLifeKeySource instance;
    /**
     * getBytes uses the platform default charset; keyLength is computed from the same array, so
     * the two stay consistent.
     */
    public static final byte[] keyBytes = "com.tocaboca.tocalifeworld".getBytes();
    public static final int keyLength = keyBytes.length;

    private TocaLifeKeySource() {
    }

    /**
     * The volatile field plus the second null check inside the lock ensure only one instance is
     * ever created.
     */
    public static final TocaLifeKeySource getInstance() {
        if (instance == null) {
            synchronized (TocaLifeKeySource.class) {
                if (instance == null) {
                    instance = new TocaLifeKeySource();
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
