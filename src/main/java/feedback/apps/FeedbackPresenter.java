/*
 * Collects a feedback report and submits it as a FeedbackRequest: problem type, description,
 * contact, an optional log file and photos, and the app the report is about. sendFeedback checks
 * the log file and picks where an upload chain starts: uploadLog, then uploadPhotos, then
 * submitFeedback. Each step starts the next from its upload's onArgs callback and leaves the
 * joined URLs in logUrl or photoUrls for submitFeedback to read. Photo paths arrive through
 * onFilesSelected while the presenter is registered between onResume and onPause, and onRefresh
 * loads the problem types for the view. The package name, PackageInfo and local flag come from the
 * saved-state bundle or the setters, and they decide how the request's app fields are filled.
 */
package feedback.apps;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.auth.AuthManager;
import app.callback4.EmptyEventSink;
import app.download.task.AppData;
import app.host.util.PackageUtils;
import app.host.util.ToastUtils;
import app.listener.event.ArchiveEventListenerRegistry;
import app.problem.model.ProblemType;
import app.core.plugin.space.ui.scheme.resume.PictureSelectScheme;
import app.space.request.log.FeedbackRequest;
import app.space.request.log.FeedbackTypeRequest;
import app.ui.filecallbacks.FileListListener;
import app.ui.page.BasePresenter;
import app.visibility.VisibilityListener;
import callback.CallbackDispatcher;
import ui.list.ArchiveListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackPresenter extends BasePresenter<ArchiveListView> implements FileListListener, VisibilityListener {

    private PackageInfo packageInfo;

    private String packageName;

    private String contactInfo;

    /**
     * Comma-joined URLs from the log upload; submitFeedback attaches them only when logPath is
     * non-empty.
     */
    private String logUrl;

    /**
     * Comma-joined photo URLs, reset to "" by every sendFeedback so a report without photos sends
     * an empty value.
     */
    private String photoUrls;

    /**
     * Replaced in full by onFilesSelected; the getter hands out this same list, not a copy.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();

    /**
     * Path of the log file to attach; empty or null means the report goes out without a log.
     */
    private String logPath;

    private String feedbackTitle;

    /**
     * Sent to the server as its decimal string in the question id field.
     */
    private int feedbackType;

    /**
     * Chooses the source of version and label: false reads UIApp install data, true reads
     * packageInfo.
     */
    private boolean local;

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public String getPackageName() {
        return packageName;
    }

    public ArrayList<String> getPhotoPaths() {
        return photoPaths;
    }

    public boolean isLocal() {
        return local;
    }

    @Override
    public void onFilesSelected(List<String> paths) {
        // Clearing first makes each selection replace the previous one instead of adding to it.
        photoPaths.clear();
        photoPaths.addAll(paths);
        view.showEmpty();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both registrations are undone in onPause, so file and visibility callbacks reach this
        // presenter only while it is resumed.
        ArchiveEventListenerRegistry.getInstance().add(this);
        PictureSelectScheme.getInstance().add(this);
        // A logged-in user gets onHide and anyone else gets onShow, and both are forwarded to the
        // view.
        if (AuthManager.getInstance().isLoggedIn()) {
            onHide();
        } else {
            onShow();
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Defaults to "", so packageName is non-null after a restore even if the key is missing;
        // the "data" PackageInfo may still be null.
        this.packageName = savedInstanceState.getString("package_name", "");
        this.packageInfo = savedInstanceState.getParcelable("data");
        this.local = savedInstanceState.getBoolean("is_local");
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        sendRequest(new FeedbackTypeRequest(), new CallbackDispatcher<List<ProblemType>>() {
            @Override
            public void onFailure(EntityResponseBean<List<ProblemType>> responseObject) {
                // The error's data is replaced by the fixed ProblemType.PROBLEM_TYPES list before
                // onFinish shows it.
                responseObject.data = ProblemType.PROBLEM_TYPES;
            }

            @Override
            public void onFinish(EntityResponseBean<List<ProblemType>> responseObject) {
                view.showArchives(responseObject.data);
            }
        });
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void onHide() {
        view.onHide();
    }

    @Override
    public void onPause() {
        super.onPause();
        ArchiveEventListenerRegistry.getInstance().remove(this);
        PictureSelectScheme.getInstance().remove(this);
    }

    @Override
    public void onShow() {
        view.onShow();
    }

    /**
     * Matches the whole string: one digit from 1 to 9, then 4 to 10 more digits, so 5 to 11 digits
     * in total. For example "10001" passes and "01234" fails; null or empty gives false.
     */
    public static boolean isQqNumber(String qq) {
        if (TextUtils.isEmpty(qq)) return false;
        String qqReg = "[123456789]\\d{4,10}";
        Pattern patternQQ = Pattern.compile(qqReg);
        Matcher matcherQQ = patternQQ.matcher(qq);
        return matcherQQ.matches();
    }

    /**
     * Matches exactly 11 digits starting with 1; "1" followed by nine digits (10 in total) fails,
     * and null or empty gives false.
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) return false;
        String tels = "1[0-9]{10}";
        Pattern pTel = Pattern.compile(tels);
        Matcher mTel = pTel.matcher(phoneNumber);
        return mTel.matches();
    }

    /**
     * Step 1 of the chain: upload the log, then go on to photos (when there are any) and finally
     * the submit. An error shows a toast and stops the chain.
     */
    private void uploadLog() {

        // The upload API takes a list, so the single log path is wrapped in one.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(logPath);
        showLoading(R.string.dlg_vs_upload_log_ing);
        List<String> urls = new ArrayList<>();
        LibApplication.instance.fetchTokensAndUpload(paths, urls, 2, null, new EmptyEventSink() {
            @Override
            public void onArgs(int what, Object[] args) {
                // onArgs counts as success: the collected URLs are joined, and the chain moves to
                // photos, or straight to the submit when no photos were chosen.
                logUrl = TextUtils.join(",", urls);
                hideLoading();
                if (photoPaths.isEmpty()) {
                    submitFeedback();
                } else {
                    uploadPhotos();
                }
            }

            @Override
            public void onMessage(int what, String message) {
                // onMessage counts as failure: the message is shown and no later step runs.
                ToastUtils.getInstance().showLongToast(message);
                hideLoading();
            }

            @Override
            public void onRange(int what, float progress, float total) {
            }
        });
    }

    /**
     * Last step of the chain; it builds the request from the fields set by sendFeedback and the
     * uploads, so it must only run after those are in place.
     */
    private void submitFeedback() {

        showLoading(R.string.playmods_250_dlg_vs_add_feedback_ing);

        FeedbackRequest request = new FeedbackRequest();
        request.setSpaceFeedbackQuestionId(String.valueOf(feedbackType));
        request.setDescription(feedbackTitle);
        request.setEmail(contactInfo);
        if (!TextUtils.isEmpty(logPath)) {
            request.setLogUrl(logUrl);
        }
        // Always set, as "" when no photos were uploaded.
        request.setPics(photoUrls);

        // App fields are added only when a package name is known.
        if (!TextUtils.isEmpty(packageName)) {

            if (!local) {
                // Non-local apps: if UIApp has no install data, the package name is not sent
                // either, not just the version and label.
                AppData data = UIApp.getInstance().getInstallAppData(packageName);
                if (data != null) {
                    request.setPackageName(packageName);
                    request.setVersionName(data.versionName);
                    request.setVersionCode(String.valueOf(data.versionCode));
                    request.setGameName(data.name);
                }
            } else {
                // Local apps: the package name is always sent, and the version and label only when
                // packageInfo was provided.
                request.setPackageName(packageName);
                if (packageInfo != null) {
                    request.setVersionName(packageInfo.versionName);
                    request.setVersionCode(String.valueOf(PackageUtils.getVersionCode(packageInfo)));
                    request.setGameName(PackageUtils.getAppLabel(packageInfo));
                }
            }
        }

        request.withCallback(new CallbackDispatcher<String>() {
            @Override
            public void onFailure(EntityResponseBean<String> responseObject) {
                ToastUtils.getInstance().showLongToast(responseObject.msg);
                hideLoading();
            }

            @Override
            public void onSuccess(EntityResponseBean<String> responseObject) {
                // This onSuccess branch shows the success toast and closes the page with
                // notifyDone.
                ToastUtils.getInstance().showShortToast(R.string.playmods_250_toast_vs_feedback_success);
                hideLoading();
                finish();
            }
        });

        request.execute();
    }

    /**
     * Uploads every chosen photo, joins the returned URLs into photoUrls and then submits; an
     * upload error shows a toast and ends the chain.
     */
    private void uploadPhotos() {

        showLoading(R.string.playmods_250_dlg_vs_upload_photo_ing);
        List<String> urls = new ArrayList<>();
        LibApplication.instance.fetchTokensAndUpload(photoPaths, urls, 1, null, new EmptyEventSink() {
            @Override
            public void onArgs(int what, Object[] args) {
                photoUrls = TextUtils.join(",", urls);
                hideLoading();
                submitFeedback();
            }

            @Override
            public void onMessage(int what, String message) {
                ToastUtils.getInstance().showLongToast(message);
                hideLoading();
            }

            @Override
            public void onRange(int what, float progress, float total) {
            }
        });
    }

    /**
     * A log is used only if the file exists, is longer than 1 byte and its name contains
     * packageName. For example, with packageName "com.example.game", "com.example.game_log.txt" is
     * accepted, while "other.txt" shows the invalid-file toast and returns without sending
     * anything. A missing or tiny file just means the report has no log.
     */
    public void sendFeedback(int feedbackType, String feedbackTitle, String contactInfo) {

        boolean hasLogFile = false;

        if (!TextUtils.isEmpty(logPath)) {
            File file = new File(logPath);
            hasLogFile = file.exists() && file.length() > 1;
            if (hasLogFile) {
                hasLogFile = file.getName().contains(packageName);
                if (!hasLogFile) {
                    ToastUtils.getInstance().showShortToast(activity.getString(R.string.toast_select_log_file_invalid,file.getName()));
                    return;
                }
            }
        }

        // The report fields are stored only after the log check passes, so a rejected attempt
        // leaves them unchanged.
        this.photoUrls = "";
        this.feedbackType = feedbackType;
        this.contactInfo = contactInfo;
        this.feedbackTitle = feedbackTitle;

        boolean noPhoto = photoPaths.isEmpty();
        // No files: submit now. Photos only: upload photos. A log: upload the log first, which
        // then chains to photos, if any.
        if (noPhoto && !hasLogFile) {
            submitFeedback();
        } else if (!hasLogFile) {
            uploadPhotos();
        } else {
            uploadLog();
        }
    }
}
