/*
 * Supplies the XOR key to the shared cipher base through one lazily created instance. The key is
 * the byte form, in the platform default charset, of a fixed package-name string.
 */
package app.archive.toca;

import app.archive.crypto.XorCipher;

public class KeyProvider extends XorCipher {

    private static volatile KeyProvider sharedInstance;
    public static final byte[] key = "com.tocaboca.tocalifeworld".getBytes();
    /**
     * The key length is computed once, so getKeyLength always agrees with the key array.
     */
    public static final int keyLength = key.length;

    private KeyProvider() {
    }

    public static final KeyProvider getInstance() {
        if (sharedInstance == null) {
            synchronized (KeyProvider.class) {
                if (sharedInstance == null) {
                    sharedInstance = new KeyProvider();
                }
            }
        }
        return sharedInstance;
    }

    @Override
    public byte[] getKey() {
        return key;
    }

    @Override
    public int getKeyLength() {
        return keyLength;
    }
}
