/*
 * Builds and sends feedback reports, optionally uploading image files first. requestWithFiles
 * signals onStart, then either sends straight away with no pictures or uploads the paths through
 * LibApplication. Once the upload reports its arguments, it sends with the collected picture
 * references joined by commas. sendRequest fills a FeedbackRequest, adds version and name details
 * when the package is installed, and relays the request's success, finish and failure to the
 * caller's callback. reportMessage and reportErrorRes deliver a plain message to a callback as a
 * success result.
 */
package app.melravik;

import android.content.Context;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.callback4.EmptyEventSink;
import app.host.util.ToastUtils;
import app.space.request.log.FeedbackRequest;
import app.download.task.AppData;
import callback.CallbackDispatcher;

import java.util.ArrayList;
import java.util.List;

public class ArchiveRequests {

    /**
     * Unlike requestWithFiles, this entry point does not call callback.onStart before sending.
     */
    public static void startRequest(Context context, int questionId, String description, String contact, String reportItems, String image, String packageName, String packageId, String gameIdentifier, String isProduct, CallbackDispatcher callback) {
        sendRequest(context, questionId, description, contact, reportItems, image, packageName, packageId, gameIdentifier, isProduct, callback);
    }

    public static void requestWithFiles(final Context context, final int questionId, final String description, final String contact, List<String> path, final String packageName, final String packageId, final String gameIdentifier, final String isProduct, final CallbackDispatcher<String> callback) {
        if (callback != null) {
            callback.onStart();
        }
        // An empty list sends immediately with empty reportItems and image. path must not be null,
        // since isEmpty is called on it.
        if (path.isEmpty()) {
            sendRequest(context, questionId, description, contact, "", "", packageName, packageId, gameIdentifier, isProduct, callback);
        } else {
            // pics is handed to the upload call and later joined in onArgs to form the image
            // field; for example, entries a and b give "a,b".
            final ArrayList<String> pics = new ArrayList<>();
            LibApplication.instance.fetchTokensAndUpload(
                    path, pics,
                    1,
                    null,
                    new EmptyEventSink() {
                        @Override
                        public void onMessage(int what, String msg) {
                            // A batch failure shows a long toast and also reports the same message
                            // through callback.onSuccess.
                            ToastUtils.getInstance().showLongToast(msg);
                            reportMessage(callback, msg);
                        }

                        @Override
                        public void onArgs(int what, Object[] args) {
                            // Goes through startRequest, so onStart is not signalled a second time
                            // for this report.
                            startRequest(context, questionId, description, contact, "", TextUtils.join(",", pics), packageName, packageId, gameIdentifier, isProduct, callback);
                        }

                        @Override
                        public void onRange(int what, float current, float total) {
                        }
                    });
        }
    }

    public static void reportErrorRes(CallbackDispatcher callback, int resId) {
        // Resolves the string resource through UIApp's resources before handing the text to
        // reportMessage.
        reportMessage(callback, UIApp.getInstance().getResources().getString(resId));
    }

    /**
     * callback must be non-null here; the message is wrapped in a fresh response bean and
     * delivered through onSuccess.
     */
    public static void reportMessage(CallbackDispatcher callback, String msg) {
        EntityResponseBean responseBean = new EntityResponseBean<>();
        responseBean.msg = msg;
        callback.onSuccess(responseBean);
    }

    // reportItems, packageId, gameIdentifier and isProduct are not sent with the request.
    private static void sendRequest(Context context, int questionId, String description, String contact, String reportItems, String image, String packageName, String packageId, String gameIdentifier, String isProduct, final CallbackDispatcher callback) {
        FeedbackRequest request = new FeedbackRequest();
        request.setSpaceFeedbackQuestionId(String.valueOf(questionId));
        request.setDescription(description);
        request.setEmail(contact);
        request.setPics(image);
        // Package details are added only when packageName is non-empty and getInstallAppData finds
        // it. Otherwise the report goes without package, version or game name.
        if (!TextUtils.isEmpty(packageName)) {
            AppData data = UIApp.getInstance().getInstallAppData(packageName);
            if (data != null) {
                request.setPackageName(packageName);
                request.setVersionName(data.versionName);
                // versionCode is sent as its decimal string, so 42 becomes "42".
                request.setVersionCode(String.valueOf(data.versionCode));
                request.setGameName(data.name);
            }
        }
        request.withCallback(new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> msg) {
                // Each forward checks callback first, so with a null callback the result is
                // dropped without error.
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }

            @Override
            public void onFinish(EntityResponseBean<String> msg) {
                if (callback != null) {
                    callback.onFinish(msg);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<String> msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }
        });
        request.execute();
    }
}
