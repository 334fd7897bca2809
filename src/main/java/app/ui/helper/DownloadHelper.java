/*
 * Downloads a URL into a file, or fetches it as a UTF-8 string, through one shared OkHttpClient
 * and reports results through callbacks. The download entry c packs its arguments into a join
 * point and a DownloadInvocation closure, then passes them with the method's @Permission
 * annotation to AspectPermission.aroundPermission; running the closure leads to executeDownload
 * and then downloadFileInternal. Both transfers hop onto a cached executor before enqueuing the
 * request, so results arrive on OkHttp's callback threads rather than the caller's. The join point
 * static part and the lazily cached annotation are static state shared by every call.
 */
package app.ui.helper;

import android.text.TextUtils;

import com.dalbera.lib.annotation.Permission;

import app.aspect.AspectPermission;
import app.callback4.PlaybackCallback;
import app.download4.ProgressResponseBody;
import callback.TextCallback;
import app.util.ExecutorManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadHelper {

    private static final String tag = DownloadHelper.class.getSimpleName();

    /**
     * http请求客户端
     */
    private final static OkHttpClient httpClient = new OkHttpClient();

    /**
     * 下载文件到指定目录
     *
     * @param url  文件所在网络路径
     * @param file 下载路径
     */
    @Permission(needStorageOK = true)
    public static void c(String url, File file, PlaybackCallback callback) {
        // The join point carries the three real arguments; the closure gets them plus that join
        // point, in the order DownloadInvocation.run reads them back: url, file, callback, join
        // point.
        try {
            JoinPoint executionJoinPoint = Factory.makeJP(joinPoint, null, null, new Object[]{url, file, callback});
            AspectPermission aspectPermission = AspectPermission.aspectOf();
            // 经由权限切面执行下载
            ProceedingJoinPoint proceedingJoinPoint = new DownloadInvocation(new Object[]{
                    url, file, callback, executionJoinPoint
            }).linkClosureAndJoinPoint(65536);
            // Found by reflection on the first call and reused from permissionAnnotation
            // afterwards; the lookup is not synchronized.
            Annotation annotation = permissionAnnotation;
            if (annotation == null) {
                annotation = DownloadHelper.class.getDeclaredMethod("c", String.class, File.class,
                        PlaybackCallback.class).getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            // The download itself starts only when the closure is run, which this call leaves to
            // the aspect.
            aspectPermission.aroundPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones such as a NoSuchMethodException from the lookup
            // included, is rethrown unchanged without being declared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Works off the calling thread. Every failure, an empty url and a bad url all end in
     * callback.onFailed().
     */
    public static void downloadFileInternal(final String url, final File file, final PlaybackCallback callback) {
        // The request is built on the executor thread and then runs asynchronously on OkHttp's
        // threads, so onFailed and onUpdate are called from there.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                // 地址为空则直接回调
                if (TextUtils.isEmpty(url)) {
                    callback.onFailed();
                } else {
                    Request req = null;
                    try {
                        // A malformed URL makes the builder throw; the exception is swallowed and
                        // req stays null, which the check below reports.
                        req = new Request.Builder().addHeader(
                                "content-type", "UTF-8").url(url).build();
                    } catch (Exception e) {

                    }

                    if (req == null) {
                        callback.onFailed();
                    } else {
                        // The per-call client adds an interceptor that replaces the response body
                        // with a ProgressResponseBody bound to callback, so every read in
                        // onResponse goes through that wrapper; the shared client itself is left
                        // unchanged.
                        getHttpClient().newBuilder().addInterceptor(new Interceptor() {
                                    @Override
                                    public Response intercept(Chain chain) throws IOException {
                                        Response originalResponse = chain.proceed(chain.request());
                                        return originalResponse.newBuilder()
                                                .body(new ProgressResponseBody(originalResponse.body(), callback))
                                                .build();
                                    }
                                }).build().newCall(req)
                                .enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        callback.onFailed();
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response)
                                            throws IOException {
                                        if (response != null && response.isSuccessful()) {
                                            try {
                                                InputStream is = response.body().byteStream();
                                                // 文件下载用本地文件流接收
                                                FileOutputStream fos = new FileOutputStream(file);

                                                // 8 KB buffer; write totals the bytes copied and
                                                // becomes both counts of the final onUpdate, e.g.
                                                // reads of 8192, 8192 and 3616 bytes end in
                                                // onUpdate(20000, 20000, true).
                                                byte[] buf = new byte[8192];
                                                int len = 0;
                                                long write = 0;
                                                // 分多次将响应主体的字节写入缓冲
                                                while (true) {
                                                    len = is.read(buf);
                                                    // The copy stops early as soon as
                                                    // callback.isCancelled() becomes true.
                                                    if (-1 == len || callback.isCancelled()) {
                                                        break;
                                                    }
                                                    fos.write(buf, 0, len);
                                                    write += len;
                                                }
                                                // When stopped early, the partly written file is
                                                // kept as is and onFailed() is reported instead of
                                                // completion.
                                                if (callback.isCancelled()) {
                                                    fos.close();
                                                    is.close();
                                                    callback.onFailed();
                                                    return;
                                                }
                                                // Streams are closed only on these two paths; on an
                                                // exception they are left to the failure report
                                                // below.
                                                fos.flush();
                                                fos.close();
                                                is.close();

                                                // Reached only after end of stream without
                                                // cancellation, with true marking completion.
                                                callback.onUpdate(write, write, true);
                                                return;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Reached when there is no successful response or an
                                        // exception was thrown while copying, and reported the
                                        // same way as a network failure.
                                        this.onFailure(null, null);
                                    }
                                });

                    }
                }
            }
        });
    }

    /**
     * 从指定的网络路径中获取字串
     *
     * @param url      网络路径
     * @param callback 回调接口
     */
    public static void fetchString(final String url, final TextCallback callback) {
        // Same flow as downloadFileInternal but into memory: empty url fails at once, otherwise
        // the request is enqueued and the body decoded as one string.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                // 地址为空则直接回调
                if (TextUtils.isEmpty(url)) {
                    callback.onFailed();
                } else {
                    Request req = new Request.Builder().addHeader(
                            "content-type", "UTF-8").url(url).build();
                    // A plain copy of the shared client, without the progress interceptor.
                    httpClient.newBuilder().build().newCall(req)
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    callback.onFailed();
                                }

                                @Override
                                public void onResponse(Call call, Response response)
                                        throws IOException {
                                    if (response != null && response.isSuccessful()) {
                                        InputStream is = response.body().byteStream();
                                        ByteArrayOutputStream fos = new ByteArrayOutputStream();

                                        // The whole body is buffered in memory in 2 KB reads, so
                                        // the text is delivered by a single onText call.
                                        byte[] buf = new byte[2048];
                                        int len = 0;
                                        while (-1 != (len = is.read(buf))) {
                                            fos.write(buf, 0, len);
                                        }
                                        fos.flush();
                                        byte[] bs = fos.toByteArray();
                                        fos.close();
                                        is.close();

                                        try {
                                            // Decoded as UTF-8 whatever charset the response
                                            // declares.
                                            final String res = new String(bs, 0, bs.length,
                                                    Charset.forName("UTF-8"));
                                            callback.onText(res);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // Catches failures from decoding and from onText
                                            // itself, so a callback whose onText throws then also
                                            // receives onFailed.
                                            this.onFailure(null, null);
                                        }

                                    } else {
                                        // Non-success responses such as 404 go to onFailed with no
                                        // status passed on.
                                        this.onFailure(null, null);
                                    }
                                }
                            });

                }
            }
        });
    }

    /**
     * 获取文件下载客户端
     */
    public static OkHttpClient getHttpClient() {
        // Returns the shared client; downloadFileInternal builds its per-call client from it.
        return httpClient;
    }

    /**
     * Set once by initJoinPoints; permissionAnnotation starts null and is filled by the first call
     * to c.
     */
    private static JoinPoint.StaticPart joinPoint;
    private static Annotation permissionAnnotation;
    static {
        // Runs at class load, so joinPoint is set before any call to c can read it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes a method-execution join point with the signature strings given here; c
        // combines it with each call's arguments.
        Factory factory = new Factory("GamePluginDownHelper.java", DownloadHelper.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9",
                "downloadFile", "com.dalbera.plugin.virtual_space.ui.helper.GamePluginDownHelper", "java.lang.String:java.io.File:com.dalbera.lib.interfaces.ProgressListener", "url:file:listener", "", "void"), 32);
    }

    /**
     * Reached from DownloadInvocation.run and starts downloadFileInternal with the same url, file
     * and callback.
     */
    public static final void executeDownload(String url, File file, PlaybackCallback callback, JoinPoint joinPoint) {
        downloadFileInternal(url, file, callback);
    }

    // 不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the throwable is thrown as is; the method
        // never returns, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
