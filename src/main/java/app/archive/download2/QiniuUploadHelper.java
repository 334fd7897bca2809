/*
 * Uploads a packed archive file to cloud storage. requestTokenAndUpload first asks the server for
 * an upload token and a key prefix. upload and uploadFile then put the file under that prefix
 * followed by the file's MD5. Progress and completion are reported to the optional
 * ProgressListener. Its onCancel covers three cases: a failed token request, a failed upload, and
 * any exception during setup. A FileRecorder under the app's files directory keeps upload progress
 * records between attempts.
 */
package app.archive.download2;

import android.content.Context;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.setting.UploadTokenBean;

import app.download.task.unzip.UnzipTask;
import app.progress.ProgressListener;
import app.request.api.ManyUploadTokenRequest;
import app.util.FileHashUtil;
import callback.CallbackDispatcher;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QiniuUploadHelper {
    private static final String UPLOAD_DIR = "QI_NIU";

    public static void upload(Context context, String fileKey, File file, String token, String tokenInput, ProgressListener listener) {
        uploadFile(context, fileKey, file, token, tokenInput, listener);
    }

    /**
     * Turns a key prefix into the URL part reported on completion by dropping a leading "media/".
     * For example, "media/a/" becomes "a/", while "img/a/" is returned unchanged.
     */
    public static String toKey(String originalKey) {
        return removeFirstTag(originalKey);
    }

    private static String removeFirstTag(String key) {
        if (key.startsWith("media/")) {
            return key.substring("media/".length());
        }
        return key;
    }

    public static void requestTokenAndUpload(UnzipTask task, ProgressListener listener) {
        ManyUploadTokenRequest request = new ManyUploadTokenRequest();
        JSONArray array = new JSONArray();
        // A token is requested for exactly one file name: the cache key of the archive it replaces,
        // or, for a new archive (the single upload has no appTask), the packed file's name.
        array.put(task.appTask != null ? task.appTask.getCacheKey() : task.destFile.getName());
        // The file names are sent as a JSON array string, for example ["save.zip"].
        request.setFileNames(array.toString());
        request.withCallback(new CallbackDispatcher<List<UploadTokenBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<UploadTokenBean>> bean) {
                String md5 = FileHashUtil.getFileMd5(task.destFile.getAbsolutePath());
                // Only the first entry is read, matching the single name requested.
                String token = bean.data.get(0).token;
                String fileKey = bean.data.get(0).fileKey;
                // The arguments pass through upload and uploadFile so that the server's fileKey
                // becomes the key prefix and its token becomes the upload token. For example, with
                // fileKey "media/arch/" and MD5 "ab12", the stored key is "media/arch/ab12" and
                // the reported URL is "arch/ab12".
                upload(task.activity, md5, task.destFile, fileKey, token, listener);
            }

            @Override
            public void onFailure(EntityResponseBean<List<UploadTokenBean>> bean) {
                if (listener != null)
                    listener.onCancel();
            }
        });

        request.execute();
    }

    private static final String getRecorderPath(Context context) {
        // Records are kept in the QI_NIU folder inside the app's files directory.
        String path = context.getFilesDir() + File.separator + "QI_NIU";
        return new File(path).getAbsolutePath();
    }

    private static void uploadFile(Context context, final String fileKey, File file, final String tokenInput, final String token, final ProgressListener listener) {
        try {
            // Only the progress handler is set; each percent value goes straight to onProgress.
            UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    if (listener != null)
                        listener.onProgress(percent);
                }
            }, null);

            FileRecorder fileRecorder = new FileRecorder(getRecorderPath(context));
            // The record key is always the fileKey passed in, here the MD5, so saved progress is
            // tied to the file's content rather than its path.
            KeyGenerator keyGenerator = new KeyGenerator() {
                @Override
                public String gen(String key, File file) {
                    return fileKey;
                }
            };

            Configuration configuration = new Configuration.Builder().recorder(fileRecorder, keyGenerator).build();
            // A new UploadManager is built for each upload.
            UploadManager uploadManager = new UploadManager(configuration);
            uploadManager.put(file, tokenInput + fileKey, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // info.isOK() alone decides between onComplete with the URL and onCancel; the
                    // JSON response body is not read.
                    if (info.isOK()) {
                        String url = toKey(tokenInput) + fileKey;
                        if (listener != null)
                            listener.onComplete(url);
                    } else {
                        if (listener != null)
                            listener.onCancel();
                    }
                }
            }, uploadOptions);

        } catch (Exception e) {
            // Any exception while setting up the upload is reported as onCancel rather than
            // thrown.
            if (listener != null)
                listener.onCancel();
        }
    }
}
