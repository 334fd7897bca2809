// Stand-in for the Qiniu cloud upload SDK (com.qiniu.android.storage.UploadManager). There is no
// cloud bucket here: put stores a copy of the file under its key in a local folder (the recorder
// folder, else the temp folder) on a worker thread, and reports progress and the result on the
// main thread, as the SDK does. A missing or empty file, or an empty token, fails with the SDK's
// status codes.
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
}
