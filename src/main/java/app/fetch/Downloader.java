/*
 * Downloads a URL with a shared OkHttpClient and streams the body to a file, optionally hashing it
 * on the way and checking the hash against a digest carried in a response header. download passes
 * a DigestHasher to writeStream, which copies the body in 4096-byte chunks and feeds each chunk to
 * the hasher before writing it. writeStream reports its outcome as a status string instead of
 * throwing, and download and verify compare that string against decoded tokens.
 */
package app.fetch;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import strings.StringDecoder;

public class Downloader {
    public static final String TAG = "";
    /**
     * Result codes returned by download: zero for a completed download, negative for each kind of
     * failure.
     */
    public static final int RESULT_OK = 0;
    public static final int RESULT_ERROR = -1;
    public static final int RESULT_WRITE_FAILED = -2;
    public static final int RESULT_MISMATCH = -3;

    public static OkHttpClient client = new OkHttpClient();

    /**
     * With a null digestHeaderKey, or a response lacking that header, no hash is computed and only
     * the write status decides the result.
     */
    public static int download(final String url, final File destination, final String digestHeaderKey) {
        Request request = new Request.Builder().url(url).build();

        String digest = null;

        Digests.DigestHasher digestHasher = null;
        Response response = null;
        try {
            response = client.newCall(request).execute();
            InputStream is = response.body().byteStream();
            if (digestHeaderKey != null) digest = response.header(digestHeaderKey, null);
            if (digest != null) {
                digestHasher = Digests.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getInstance returns null when the algorithm is unavailable.
                if (digestHasher == null) return RESULT_ERROR;
            }

            final String hex = writeStream(is, destination, digestHasher);
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(hex)) return RESULT_ERROR;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(hex)) return RESULT_WRITE_FAILED;
            if (digestHasher != null) {
                final String digestHex = digestHasher.toHex();
                if (digestHex == null) return RESULT_ERROR;
                // Case is ignored, so the header may carry upper- or lower-case hex.
                if (!digestHex.equalsIgnoreCase(digest)) return RESULT_MISMATCH;
            }

            return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(hex) ? RESULT_OK : RESULT_ERROR;
        } catch (IOException e) {
            Log.i(TAG, "", e);
            return RESULT_ERROR;
        } finally {
            // Runs on every return path, including the early ones, releasing the response body.
            closeQuietly(response);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) try {
            closeable.close();
        } catch (Exception ignore) {
        }
    }

    public static String writeStream(InputStream in, File destination, DigestSink digestSink) {
        File parent = destination.getParentFile();
        if (!parent.exists()) parent.mkdirs();
        BufferedOutputStream bos = null;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(destination);
            bos = new BufferedOutputStream(outputStream);
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                if (digestSink != null) digestSink.update(buffer, 0, length);
                bos.write(buffer, 0, length);
            }
            // finish runs only after the stream ends normally, so after an exception the sink
            // never produces a digest.
            if (digestSink != null) digestSink.finish();
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } catch (Exception e) {
            Log.i(TAG, "", e);
            if (e instanceof SocketTimeoutException) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            // Closing the buffered stream flushes its remaining bytes into the file; outputStream
            // is closed on its own too, covering a failure before bos was built.
            closeQuietly(bos);
            closeQuietly(outputStream);
        }
    }

    public static boolean verify(InputStream in, File destination) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(writeStream(in, destination, null));
    }
}
