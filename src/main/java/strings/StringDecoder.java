package strings;

/**
 * Stands where the code's hidden strings were: each call holds the bytes of one string and a key.
 * The bytes are given back as text as they are, without decoding (empty bytes give "").
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] text, byte[] key) {
        return new String(text);
    }

    // Appends the text to the message built so far.
    public static String decode(byte[] text, byte[] key, StringBuilder message) {
        return message.append(decode(text, key)).toString();
    }

    // Appends the text, then the value, to the message built so far.
    public static StringBuilder decode(byte[] text, byte[] key, StringBuilder message, String value) {
        return message.append(decode(text, key)).append(value);
    }
}
