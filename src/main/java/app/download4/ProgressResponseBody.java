/*
 * Wraps an OkHttp ResponseBody so that reading it reports progress to a PlaybackCallback. Content
 * length and type pass straight through to the wrapped body. source builds one buffered source
 * over a counting ForwardingSource on its first call and returns that same source afterwards.
 */
package app.download4;

import app.callback4.PlaybackCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    public static final String CLASS_NAME = ProgressResponseBody.class.getName();
    private ResponseBody body;
    private PlaybackCallback listener;
    private BufferedSource bufferedSource;
    private boolean closed;

    public static PlaybackCallback getListener(ProgressResponseBody responseBody) {
        return responseBody.listener;
    }

    public ProgressResponseBody(ResponseBody body, PlaybackCallback listener) {
        this.body = body;
        this.listener = listener;
    }

    // Wraps the source so every read reports the running byte count to the listener
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            public long totalRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long readBytes = super.read(sink, byteCount);
                // End of stream (-1) adds nothing, so totalRead stays the exact count of bytes
                // delivered, and no update is sent for it.
                totalRead += (readBytes == -1) ? 0 : readBytes;

                if (readBytes != -1 && ProgressResponseBody.getListener(ProgressResponseBody.this)
                        != null) {
                    // contentLength is -1 when the length is unknown and is passed on as is.
                    ProgressResponseBody.getListener(ProgressResponseBody.this).onUpdate(totalRead,
                            contentLength(), false);
                }
                return readBytes;
            }
        };
    }

    @Override
    public long contentLength() {
        return this.body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.body.contentType();
    }

    @Override
    public BufferedSource source() {
        // Building a second wrapper would restart totalRead at 0, so the first buffered source is
        // cached and reused.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(this.body.source()));
        }
        return bufferedSource;
    }
}
