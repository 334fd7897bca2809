package app.fetch;

/**
 * This interface describes an object that can receive and process data stream.
 */
public interface DigestSink {
    /** Processes data. */
    void update(byte[] data, int offset, int size);

    /** Finishes processing data. */
    void finish();
}
