/*
 * Drives the feedback form: it keeps picked images as icon beans for the view, stores the chosen
 * type's id and submits everything as one create request. commitFeedback shows a progress dialog
 * and either hands the images to uploadImages or calls sendFeedback directly. onArgs expects the
 * same content, email and url triple that commitFeedback packs for uploadImages. sendFeedback
 * reads state set earlier by restoreState, setPackageName and setFeedbackType. The presenter joins
 * the feedback cache in initData and leaves it in release, and between those two calls it gets
 * loaded types through onFeedbackTypesLoaded.
 */
package f1.u.e.f.feedback;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.fcm.FCMApp;
import com.dalbera.plugin.user.R;

import app.ui.page.BasePresenter;
import app.util.DialogManager;
import app.util.ToastUtils;
import app.network.JsonParser;
import callback.CallbackDispatcher;
import app.model.AppSettingItemIconBean;
import app.model.FeedbackType;
import f1.u.e.f.listener.FeedbackTypeListener;
import f1.u.e.f.request.feedback.FeedbackCreateRequest;
import f1.u.e.f.view.feedback.FeedbackView;
import user.cache.FeedbackCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 反馈
 */
public class FeedbackPresenter extends BasePresenter<FeedbackView> implements FeedbackTypeListener {

    /**
     * Package whose installed version is looked up at send time; set through setPackageName and
     * used only when no game id is present.
     */
    private String packageName;
    private String appName;
    /**
     * Id of the selected type; while it is null or empty, sendFeedback builds no request.
     */
    private String feedbackType;
    /**
     * Read from the "_id" bundle key, with an empty string when the key is absent.
     */
    private String gameId;
    private String imageUrl;

    /**
     * Seeded from the bundle, then overwritten by the installed package's values whenever the
     * package lookup succeeds.
     */
    private int versionCode;
    private String versionName;

    /**
     * Picked images wrapped as icon beans for the view; the one list instance is only cleared,
     * added to and removed from, never reassigned.
     */
    private List<AppSettingItemIconBean> imagePaths = new ArrayList<>();

    /**
     * Replaces the whole selection by clearing, wrapping each path in a new bean and redrawing;
     * passing two paths after three were shown leaves exactly two.
     */
    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths.clear();
        Iterator<String> it = imagePaths.iterator();
        while (it.hasNext()) {
            AppSettingItemIconBean bean = new AppSettingItemIconBean();
            bean.icon = it.next();
            this.imagePaths.add(bean);
        }
        this.view.showImagePaths(this.imagePaths);
    }

    /**
     * Unwraps the beans back into path strings in the same order, building a new list on each
     * call.
     */
    public ArrayList<String> getImagePaths() {
        ArrayList<String> imgs = new ArrayList<>();
        for (AppSettingItemIconBean bean : imagePaths) {
            imgs.add(bean.icon);
        }
        return imgs;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * List.remove drops the first element equal to the given bean, then the view redraws; a bean
     * not in the list changes nothing except the redraw.
     */
    public void removeImage(AppSettingItemIconBean icon) {
        this.imagePaths.remove(icon);
        this.view.showImagePaths(this.imagePaths);
    }

    /**
     * The one urls instance goes to uploadImages both directly and inside the args array, so the
     * send that follows reads that same list.
     */
    public void commitFeedback(final String content, final String email) {
        // The progress dialog shown here is dismissed in sendFeedback: at once without a type, else in onFinish.
        showLoading(R.string.playmods_dlg_feedback_commit);
        final ArrayList<String> urls = new ArrayList<String>();
        if (!imagePaths.isEmpty()) {
            // images are uploaded first, then retry() sends the feedback with their urls
            this.uploadImages(getImagePaths(), urls, new Object[]{content, email, urls});
        } else {
            this.sendFeedback(content, email, urls);
        }
    }

    /**
     * Keeps only the type's id, which sendFeedback checks and then sends.
     */
    public void setFeedbackType(FeedbackType feedbackType) {
        this.feedbackType = feedbackType.id;
    }

    /**
     * Builds one create request from presenter state plus the given text and urls; the urls are
     * turned into JSON text through JsonParser for the images field.
     */
    public void sendFeedback(String content, String email, List<String> urls) {
        if (TextUtils.isEmpty(feedbackType)) {
            DialogManager.getInstance().dismissAll(this.activity);
            return;
        }
        FeedbackCreateRequest request = new FeedbackCreateRequest();
        // A game id takes priority; the package lookup runs only without one, and the version
        // values from restoreState are kept.
        if (!TextUtils.isEmpty(gameId)) {
            request.setGameId(gameId);
        } else {
            // If getPackageInfo throws, for instance NameNotFoundException for an uninstalled
            // package, setPackageName is never reached and the request carries neither a game id
            // nor a package name.
            try {
                PackageInfo info = this.activity.getPackageManager().getPackageInfo(packageName, 0);
                request.setPackageName(packageName);
                this.versionCode = info.versionCode;
                this.versionName = info.versionName;
            } catch (Exception e) {

            }
        }
        request.setVersionCode(this.versionCode);
        request.setVersionName(this.versionName);
        request.setFeedbackType(feedbackType);
        request.setDescription(content);
        request.setEmail(email);
        // setToken skips an empty token, so the token field is written only when FCM has one
        // cached.
        request.setToken(FCMApp.getInstance().getCachedToken());
        request.setImages(JsonParser.getInstance().toJson(urls, String.class));
        this.sendRequest(request, new CallbackDispatcher<String>() {

            @Override
            public void onFailure(EntityResponseBean<String> response) {
                // Shows the server's message and leaves the activity open, so the form stays
                // filled in.
                ToastUtils.getInstance().showLongToast(response.msg);
            }

            @Override
            public void onFinish(EntityResponseBean<String> response) {
                super.onFinish(response);
                DialogManager.getInstance().dismissAll(FeedbackPresenter.this.activity);
            }


            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                super.onSuccess(response);
                ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_feedback_success);
                // Closes the feedback screen after the success toast.
                FeedbackPresenter.this.activity.finish();
            }
        });
    }

    @Override
    public void onArgs(int what, Object... extra) {
        // Ignores what and takes extra in the order content, email, url list; the last cast is
        // unchecked.
        sendFeedback(String.valueOf(extra[0]), String.valueOf(extra[1]), (List<String>) extra[2]);
    }

    @Override
    public void onFeedbackTypesLoaded(final List<FeedbackType> list) {
        // Moves to the main thread before touching the view, whichever thread the cache reports
        // from.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                view.showFeedbackTypes(list);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Registers for type updates; release makes the matching remove call.
        FeedbackCache.getInstance().add(this);
    }

    @Override
    public void restoreState(Bundle args) {
        // Absent keys give empty strings for id, image url and app name, 0 for the version code
        // and null for the version name.
        super.restoreState(args);
        gameId = args.getString("_id", "");
        imageUrl = args.getString("image_url", "");
        versionCode = args.getInt("version_code");
        versionName = args.getString("version_name");
        appName = args.getString("app_name", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reloads types on destroy while still registered; unregistering waits until release.
        FeedbackCache.getInstance().loadFeedbackTypes();
    }

    public String getAppName() {
        return appName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Stores the package and shows it at once; its version is read only when the feedback is sent.
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
        this.view.showPackageName(this.packageName);
    }

    @Override
    public void release() {
        super.release();
        FeedbackCache.getInstance().remove(this);
    }
}
