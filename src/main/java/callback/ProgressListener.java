package callback;

/**
 * Reports the bytes written of a request body so far, out of the total.
 */
public interface ProgressListener {
    void onProgress(long bytesWritten, long totalBytes, boolean done);
}
