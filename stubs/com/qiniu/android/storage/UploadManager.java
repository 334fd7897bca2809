// Stand-in for the Qiniu cloud upload SDK (com.qiniu.android.storage.UploadManager). A real token
// leads the SDK to its bucket's upload host; the API stand-in's tokens name that host outright in
// their policy ("upHost", see stubs/server/AccountRoutes.qiniuToken), and put sends the file there
// (an HTTP form post: key, token, file in base64). A token without a host (one not made by the API
// stand-in) has nowhere to go: the file is then kept under its key in a local "bucket" folder (the
// recorder folder, else the temp folder). Work runs on a worker thread; progress and the result come
// on the main thread, as the SDK does. A missing or empty file, or an empty token, fails with the
// SDK's status codes; a refused upload with the server's code.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadManager {
    private final Configuration configuration;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration configuration) {
        this.configuration = configuration;
    }

    public void put(final File file, final String key, final String token, final UpCompletionHandler handler,
                    final UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = store(file, key, token, options);
                final ResponseInfo info = new ResponseInfo(status);
                final JSONObject response = new JSONObject();
                try {
                    if (info.isOK()) {
                        response.put("key", key);
                    }
                } catch (Exception ignored) {
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(key, info, response);
                    }
                });
            }
        }).start();
    }

    private int store(File file, final String key, String token, final UploadOptions options) {
        if (token == null || token.isEmpty()) {
            return ResponseInfo.InvalidToken;
        }
        if (file == null || !file.isFile()) {
            return ResponseInfo.FileNotFound;
        }
        final long size = file.length();
        if (size == 0) {
            return ResponseInfo.ZeroSizeFile;
        }
        String upHost = upHost(token);
        if (upHost != null) {
            return send(upHost, file, key, token, options);
        }
        File root = configuration != null && configuration.recorder != null
                ? configuration.recorder.directory : new File(System.getProperty("java.io.tmpdir"));
        File target = new File(new File(root, "bucket"), key);
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                final double percent = (double) done / size;
                if (options != null && options.progressHandler != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            options.progressHandler.progress(key, percent);
                        }
                    });
                }
            }
        } catch (Exception e) {
            return ResponseInfo.NetworkError;
        }
        return 200;
    }

    /** The upload host the token's policy names, or null. */
    private static String upHost(String token) {
        String[] parts = token.split(":");
        if (parts.length != 3) {
            return null;
        }
        try {
            JSONObject policy = new JSONObject(new String(android.util.Base64.decode(parts[2],
                    android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP), "UTF-8"));
            String host = policy.optString("upHost", "");
            return host.isEmpty() ? null : host;
        } catch (Exception e) {
            return null;
        }
    }

    /** Posts the file to the upload host; the host answers {"code":200,...} when it took it. */
    private int send(String upHost, File file, final String key, String token, final UploadOptions options) {
        java.net.HttpURLConnection connection = null;
        try {
            byte[] bytes = new byte[(int) file.length()];
            try (InputStream in = new FileInputStream(file)) {
                int off = 0;
                int read;
                while (off < bytes.length && (read = in.read(bytes, off, bytes.length - off)) != -1) {
                    off += read;
                }
            }
            String form = "key=" + java.net.URLEncoder.encode(key, "UTF-8")
                    + "&token=" + java.net.URLEncoder.encode(token, "UTF-8")
                    + "&file=" + java.net.URLEncoder.encode(android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP), "UTF-8");
            byte[] body = form.getBytes("UTF-8");
            connection = (java.net.HttpURLConnection) new java.net.URL(upHost).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.length);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                int chunk = 8192;
                for (int done = 0; done < body.length; done += chunk) {
                    int n = Math.min(chunk, body.length - done);
                    out.write(body, done, n);
                    final double percent = (double) (done + n) / body.length;
                    if (options != null && options.progressHandler != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                options.progressHandler.progress(key, percent);
                            }
                        });
                    }
                }
            }
            if (connection.getResponseCode() != 200) {
                return connection.getResponseCode();
            }
            java.io.ByteArrayOutputStream reply = new java.io.ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    reply.write(buffer, 0, read);
                }
            }
            int code = new JSONObject(reply.toString("UTF-8")).optInt("code", 500);
            // The server's refusal of the token is the SDK's invalid-token status.
            return code == 200 ? 200 : code == 401 ? ResponseInfo.InvalidToken : code;
        } catch (Exception e) {
            return ResponseInfo.NetworkError;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
