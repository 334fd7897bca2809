package app.archive.support;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;

import com.android.externalstorage.ExternalStorageProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/**
 * What the archive part's job tests share: opening the page an app call started, waiting for
 * background work, granting storage, a plain file server for archives, configs, APKs and videos,
 * and building an archive file.
 */
public final class Pages {

    /** The file URLs in the API stand-in's data files start with this; see rebase. */
    public static final String FILES = "http://files.invalid/";

    private Pages() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Builds and shows the activity of the last intent the app started.
     */
    @SuppressWarnings("unchecked")
    public static Activity openNext() throws ClassNotFoundException {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity was started");
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (background threads post to it), at most 10 s.
     */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Storage access as the app checks it: the runtime permissions and, at R and above, all-files access.
     */
    public static void grantStorage() {
        Application app = app();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.permissionToOp(Manifest.permission.MANAGE_EXTERNAL_STORAGE),
                Binder.getCallingUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /**
     * The device's external-storage documents provider, which Robolectric lacks: the stand-in
     * (stubs/com/android/externalstorage) under the system provider's authority.
     */
    public static void externalStorageDocuments() {
        Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);
    }

    /**
     * Points the file URLs (FILES...) in a path's data at the file server and keeps the result.
     */
    public static void rebase(ApiServer server, FileServer files, String... paths) {
        for (String path : paths) {
            String json = com.alibaba.fastjson.JSON.toJSONString(server.data(path));
            server.keep(path, com.alibaba.fastjson.JSON.parse(json.replace(FILES, files.url(""))));
        }
    }

    /**
     * An archive file as the app writes it: a 4-byte size header and a zip of the entries (name,
     * content, ...), not yet XOR-ed.
     */
    public static byte[] archive(String... entries) throws IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        int size = 0;
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (int i = 0; i < entries.length; i += 2) {
                byte[] content = entries[i + 1].getBytes("UTF-8");
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(content);
                out.closeEntry();
                size += content.length;
            }
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(java.nio.ByteBuffer.allocate(4).putInt(size).array());
        file.write(zip.toByteArray());
        return file.toByteArray();
    }

    /**
     * A plain HTTP file server on 127.0.0.1: GET /path answers the bytes put there, else 404.
     */
    public static final class FileServer {
        private final HttpServer http;
        private final Map<String, byte[]> files = new ConcurrentHashMap<>();
        public final Map<String, Integer> hits = new ConcurrentHashMap<>();

        public FileServer() throws IOException {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath().substring(1);
                byte[] body = files.get(path);
                hits.merge(path, 1, Integer::sum);
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
                exchange.close();
            });
            http.start();
        }

        public FileServer put(String path, byte[] body) {
            files.put(path, body);
            return this;
        }

        public String url(String path) {
            return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + path;
        }

        public void stop() {
            http.stop(0);
        }
    }
}
