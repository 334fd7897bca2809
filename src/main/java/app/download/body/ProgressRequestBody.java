package app.download.body;

import callback.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps another request body so upload progress can be reported while bytes go to the network.
 * Type and length are delegated to the wrapped body unchanged.
 */
public class ProgressRequestBody extends RequestBody {

    //实际的待包装请求体

    private final RequestBody body;
    //进度回调接口

    private final ProgressListener listener;
    /**
     * Static accessor for the listener of a given body; a null body throws NullPointerException.
     */
    public static ProgressListener getListener(ProgressRequestBody requestBody) {
        return requestBody.listener;
    }
    //包装完成的BufferedSink

    private BufferedSink bufferedSink;

    /**
     * The listener may be null; writes then skip progress callbacks.
     */
    public ProgressRequestBody(RequestBody body, ProgressListener listener) {

        this.body = body;

        this.listener = listener;
    }


    /**
     * 重写调用实际的响应体的contentType
     */
    @Override
    public MediaType contentType() {
        return body.contentType();
    }


    /**
     * 重写调用实际的响应体的contentLength
     */
    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }


    /**
     * 重写进行写入
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapping sink is built afresh from the sink passed in, so a repeated writeTo, for
        // example on a retry, writes to the new sink.
        //包装
        bufferedSink = Okio.buffer(wrapSink(sink));
        //写入
        body.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }
    /**
     * 包装Sink，方便IO时回调

     * @param sink sink
     * return Sink
     */
    private Sink wrapSink(Sink sink) {

        // Counts bytes as they pass through to the real sink and reports running totals.
        return new ForwardingSink(sink) {

            //当前写入字节数

            long bytesWritten = 0L;
            //总字节长度，避免多次调用contentLength()方法

            long totalBytes = 0L;
            // Progress is counted only after the bytes have gone to the delegate, so the count
            // never runs ahead of what was written.
            @Override
            public void write(Buffer source, long byteCount) throws IOException, IllegalStateException {
                super.write(source, byteCount);
                // A zero length is fetched again on every write. An unknown length of -1 is kept,
                // so done stays false for such a body.
                if (totalBytes == 0) {
                    //获得contentLength的值，后续不再调用

                    totalBytes = contentLength();
                }
                //增加当前写入的字节数

                bytesWritten += byteCount;
                //回调
                if (listener != null) {
                    // The done flag is true only when the written count equals the length, for
                    // example 1048576 of 1048576.
                    listener.onProgress(bytesWritten, totalBytes, bytesWritten == totalBytes);
                }
            }
        };
    }


}
