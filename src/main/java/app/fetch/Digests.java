/*
 * Wraps java.security.MessageDigest as a DigestSink and offers a one-call hex digest of a byte
 * array. Unknown algorithms and other failures are logged and turned into null results rather than
 * thrown.
 */
package app.fetch;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Digests {
    public static final String TAG = "";

    public static DigestHasher getInstance(final String type) {
        try {
            return new DigestHasher(MessageDigest.getInstance(type));
        } catch (NoSuchAlgorithmException e) {
            Log.i(TAG, "", e);
            return null;
        }
    }

    /**
     * Feed data with update, then call finish once; digest and toHex stay null until finish has
     * run.
     */
    public static class DigestHasher implements DigestSink{
        public final MessageDigest messageDigest;
        public byte[] digest;

        public DigestHasher(MessageDigest messageDigest) {
            this.messageDigest = messageDigest;
        }

        @Override
        public void finish() {
            // MessageDigest.digest() also resets the underlying state, so the hasher can take a
            // fresh stream afterwards.
            digest = messageDigest.digest();
        }

        @Override
        public void update(byte[] data, int offset, int size) {
            messageDigest.update(data, offset, size);
        }

        public String toHex() {
            return digest == null ? null : Hex.encode(digest);
        }
    }

    public static String digestHex(final String type, final byte[] data) {
        if (type == null || data == null) return null;
        try {
            final Digests.DigestHasher hasher = getInstance(type);
            if (hasher == null) return null;
            hasher.update(data, 0, data.length);
            hasher.finish();
            return hasher.toHex();
        } catch (Exception e) {
            Log.i(TAG, "", e);
            return null;
        }
    }
}
