/*
 * Runs HTTP requests through one shared OkHttpClient: download streams a response body into a file
 * with progress updates, and fetchString reads a whole body into a String. Each method first moves
 * to a cached executor thread, checks the URL, then enqueues an async call, so results reach the
 * caller only through callbacks. download adds a per-call interceptor that wraps the body in
 * ProgressResponseBody, so reads send running totals with done set to false, and a final update
 * with done set to true follows the copy.
 */
package app.download4;

import android.text.TextUtils;

import app.util.ExecutorManager;
import app.callback4.PlaybackCallback;
import callback.TextCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Downloader {

    /**
     * Per-call clients come from newBuilder, so they share this client's connection pool and
     * dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final String TAG = "b";

    public static OkHttpClient getClient() {
        return client;
    }

    /**
     * Work starts on a cached executor thread, and the HTTP callbacks then arrive on OkHttp's
     * threads. Every failure path reports through onFailed.
     */
    public static void download(String url, final File file, final PlaybackCallback callback) {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                // An empty URL is reported like a failure, through onFailed, without any request.
                if (TextUtils.isEmpty(url)) {
                    callback.onFailed();
                    return;
                }

                Request request = new Request.Builder().url(url).build();
                // The interceptor goes on a derived client, so only this call gets the progress
                // wrapping and the shared client stays unchanged.
                getClient().newBuilder().addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        okhttp3.Response originalResponse = chain.proceed(chain.request());
                        // With the body replaced, the reads made by the copy loop below pass
                        // through ProgressResponseBody, which sends onUpdate(bytesSoFar,
                        // contentLength, false).
                        return originalResponse.newBuilder().
                                body(new ProgressResponseBody(originalResponse.body(), callback)).build();
                    }
                }).build().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        callback.onFailed();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws
                            IOException {

                        if (response != null) {
                            InputStream is = null;
                            byte[] buf = new byte[2048];
                            FileOutputStream fos = null;

                            try {
                                // On a non-2xx status the response is closed and the thrown
                                // exception is caught below, so the call ends in onFailed before
                                // any file is opened.
                                if (!response.isSuccessful()) {
                                    response.close();
                                    throw new IOException("HTTP " + response.code());
                                }
                                is = response.body().byteStream();
                                long total = 0;
                                File dir = file.getParentFile();
                                // The result of mkdirs is ignored. If the directory can't be made,
                                // opening the stream throws. A file with no parent makes dir null,
                                // and that exception is caught too.
                                dir.mkdirs();
                                // Opening the stream truncates any existing file at this path.
                                fos = new FileOutputStream(file);
                                while (true) {
                                    int read = is.read(buf);
                                    if (-1 == read) {
                                        break;
                                    }
                                    // The copy stops once isCancelled returns true, and the finished
                                    // update is still sent with the bytes written so far.
                                    if (callback.isCancelled()) {
                                        break;
                                    }
                                    fos.write(buf, 0, read);
                                    total += read;
                                }
                                fos.flush();
                                fos.close();
                                is.close();
                                if (callback != null) {
                                    // The byte count is sent as both current and total, so the
                                    // final update has matching values even when the content
                                    // length is unknown. For example, 5000 bytes written gives
                                    // onUpdate(5000, 5000, true).
                                    callback.onUpdate(total, total, true);
                                }
                                // Returning here skips the onFailure call at the end, so a success
                                // never also reports failure.
                                return;
                            } catch (Exception e) {
                                // Any exception in the block leads to onFailed below, including
                                // one thrown by onUpdate.
                                e.printStackTrace();
                            }
                        }
                        // Reached after an exception or a null response, and sends the same
                        // onFailed signal.
                        onFailure(null, null);
                    }
                });
            }
        });
    }

    /**
     * The whole body is buffered in memory; an empty URL or any failure ends in onFailed.
     */
    public static void fetchString(String url, final TextCallback callback) {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(url)) {
                    callback.onFailed();
                    return;
                }

                Request request = new Request.Builder().url(url).build();
                getClient().newBuilder().build().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        callback.onFailed();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws
                            IOException {

                        if (response != null) {
                            // The body stream is taken before the status is checked, and the
                            // finally block closes the response either way.
                            InputStream is = response.body().byteStream();
                            byte[] buf = new byte[2048];
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();

                            try {
                                // An error status throws into the catch, so the caller gets
                                // onFailed and no text.
                                if (!response.isSuccessful()) {
                                    throw new IOException("HTTP " + response.code());
                                }
                                while (true) {
                                    int read = is.read(buf);
                                    if (-1 == read) {
                                        break;
                                    }
                                    baos.write(buf, 0, read);
                                }
                                baos.flush();
                                buf = baos.toByteArray();
                                baos.close();
                                is.close();
                                // This String constructor decodes with the platform default
                                // charset.
                                callback.onText(new String(buf, 0, buf.length));
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The response is closed on success and on error, before the
                                // onFailure call below runs.
                                response.close();
                            }
                        }
                        // Runs on an error status, when reading fails, onText throws or the response
                        // is null.
                        onFailure(null, null);
                    }
                });
            }
        });
    }
}
