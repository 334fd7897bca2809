/*
 * Uploads local files to Qiniu storage in two stages. fetchTokensAndUpload hashes each file and
 * asks the server for one upload token and file key per file. uploadItem then uploads the files
 * one at a time, each starting when the previous one succeeds. Progress, errors and the final
 * completion are reported to the EventSink under the caller's type. The file keys are appended to
 * the caller's list.
 */
package app.support;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.setting.UploadItemBean;
import com.dalbera.lib.bean.setting.UploadTokenBean;

import app.list.EventSink;
import app.request.api.ManyUploadTokenRequest;
import app.util.AppFileDirs;
import app.util.FileHashUtil;
import app.util.FileUtils;
import app.util.ToastUtils;
import callback.CallbackDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadHelper {

    /**
     * index is the file to upload now and len the total count used for progress. For example, with
     * 3 files and the second at 50%, the sink gets 1.5 out of 3.
     */
    public static void uploadItem(List<UploadItemBean> beans, int index, float len, int type, Object[] arg, EventSink sink) {
        try {
            UploadItemBean bean = beans.get(index);
            UpProgressHandler handler = new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    sink.onRange(type, Float.parseFloat(String.valueOf(percent + index)), len);
                }
            };
            UploadOptions options = new UploadOptions(
                    null,
                    null,
                    false,
                    handler,
                    null
            );
            FileRecorder recorder = new FileRecorder(AppFileDirs.getInstance().getPrivateDir());
            KeyGenerator keyGen = new KeyGenerator() {
                @Override
                public String gen(String key, File file) {
                    // resume records are keyed by the file's md5
                    return bean.md5;
                }
            };
            // Uploads go to a fixed North America zone. A file recorder keeps progress so an
            // interrupted upload of the same content can resume.
            Configuration config = new com.qiniu.android.storage.Configuration.Builder()
                    .zone(FixedZone.zoneNa0)
                    .recorder(recorder, keyGen)
                    .build();
            UploadManager uploadManager = new UploadManager(config);
            uploadManager.put(bean.file, bean.fileKey, bean.token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // Each known failure status maps to its own message, for example -3 for a
                    // missing file and -2 for a cancelled upload. Any failure stops the chain, so
                    // the remaining files are not uploaded.
                    if (info == null) {
                        sink.onMessage(type, "上传失败,原因未知");
                    } else if (-6 == info.statusCode) {
                        sink.onMessage(type, "上传失败,文件长度为0");
                    } else if (-5 == info.statusCode) {
                        sink.onMessage(type, "上传失败,验证非法上传");
                    } else if (-4 == info.statusCode) {
                        sink.onMessage(type, "上传失败,参数无效");
                    } else if (-3 == info.statusCode) {
                        sink.onMessage(type, "上传失败,文件不存在");
                    } else if (-2 == info.statusCode) {
                        sink.onMessage(type, "上传取消");
                    } else if (info.isNetworkBroken()) {
                        sink.onMessage(type, "网络信息不佳,上传失败");
                    } else if (info.isServerError()) {
                        sink.onMessage(type, "无法连接服务器,上传失败");
                    } else if (info.isNotQiniu()) {
                        sink.onMessage(type, "服务器验证失败,上传失败");
                    } else if (info.isOK()) {
                        // Each success starts the next file recursively. After the last one, for
                        // example index 2 of 3, onArgs delivers the caller's arg array as the
                        // completion signal.
                        int nextIndex = index + 1;
                        int nextLen = beans.size();
                        if (nextIndex < nextLen) {
                            uploadItem(beans, nextIndex, nextLen, type, arg, sink);
                        } else {
                            sink.onArgs(type, arg);
                        }
                    }
                }
            }, options);
        } catch (Exception e) {
            // A synchronous exception while setting up an upload is reported as an unknown
            // failure, and the chain stops.
            e.printStackTrace();
            // 上传失败
            sink.onMessage(type, "上传失败,原因未知");
        }
    }

    /**
     * type selects the token endpoint and default extension: 1 for images (".png") and 2 for files
     * (".zip"). fileKeys is filled in place, in file order, once the tokens arrive.
     */
    public static void fetchTokensAndUpload(List<String> files, List<String> fileKeys, int type, Object[] arg, EventSink sink) {
        ManyUploadTokenRequest request = new ManyUploadTokenRequest();
        if (1 == type) {
            request.setPath2("upload/getManyUploadImageTokens");
        } else if (2 == type) {
            request.setPath2("upload/getManyUploadFileTokens");
        }
        JSONArray array = new JSONArray();
        List<UploadItemBean> beans = new ArrayList<>();
        for (String file : files) {
            UploadItemBean bean = new UploadItemBean();
            bean.file = new File(file);
            bean.md5 = FileHashUtil.getFileMd5(bean.file);
            beans.add(bean);
            if (1 == type) {
                // The requested name is the file's MD5 plus its extension, so identical content
                // produces the same name.
                array.put(bean.md5 + FileUtils.getExtension(file, ".png"));
            } else if (2 == type) {
                array.put(bean.md5 + FileUtils.getExtension(file, ".zip"));
            }
        }
        request.setFileNames(array.toString());
        request.withCallback(new CallbackDispatcher<List<UploadTokenBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<UploadTokenBean>> response) {
                super.onSuccess(response);
                // Tokens are paired with files by position, so the server must return them in the
                // same order as the submitted names.
                for (int i = 0; i < response.data.size(); i++) {
                    UploadTokenBean tokenBean = response.data.get(i);
                    UploadItemBean uploadBean = beans.get(i);
                    uploadBean.token = tokenBean.token;
                    uploadBean.fileKey = tokenBean.fileKey;
                    fileKeys.add(tokenBean.fileKey);
                }
                // onValue reports the total file count before the first upload begins.
                sink.onValue(type, files.size());
                uploadItem(beans, 0, files.size(), type, arg, sink);
            }

            @Override
            public void onFailure(EntityResponseBean<List<UploadTokenBean>> response) {
                super.onFailure(response);
                String tokenMsg;
                if (1 == type) {
                    tokenMsg = LibApplication.instance.getResources().getString(R.string.playmods_toast_get_token_fail_img);
                } else {
                    tokenMsg = LibApplication.instance.getResources().getString(R.string.playmods_toast_get_token_fail_file);
                }
                // The token failure is reported twice: as a toast and as the same text through the
                // sink.
                ToastUtils.getInstance().showLongToastRes(1 == type ? R.string.playmods_toast_get_token_fail_img
                        : R.string.playmods_toast_get_token_fail_file);
                sink.onMessage(type, tokenMsg);
            }
        });
        request.execute();
    }
}
