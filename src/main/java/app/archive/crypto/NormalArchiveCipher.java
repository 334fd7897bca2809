/*
 * Supplies a fixed XOR key for ordinary archives through one lazily created shared instance;
 * XorCipher.applyXor reads the key back through getKey and getKeyLength.
 */
package app.archive.crypto;

/**
 * 普通存档用的密钥
 *
 */
public class NormalArchiveCipher extends XorCipher {
    /**
     * 默认的密钥种子
     */
    public static final String ARCHIVE_TYPE = "normal_archive";
    /**
     * getBytes() with no charset uses the platform default encoding; KEY_LENGTH is taken from this
     * same array, so the two always agree.
     */
    public static final byte KEY_BYTES[] = ARCHIVE_TYPE.getBytes();
    public static final int KEY_LENGTH = KEY_BYTES.length;
    private static volatile NormalArchiveCipher instance;

    private NormalArchiveCipher() {
        super();
    }

    public static final NormalArchiveCipher getInstance() {
        if (instance == null) {
            synchronized (NormalArchiveCipher.class) {
                if (instance == null) {
                    instance = new NormalArchiveCipher();
                }
            }
        }
        return instance;
    }

    @Override
    public byte[] getKey() {
        return KEY_BYTES;
    }

    @Override
    public int getKeyLength() {
        return KEY_LENGTH;
    }
}
