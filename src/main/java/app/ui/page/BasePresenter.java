package app.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.R;
import com.dalbera.lib.bean.BaseBean;

import app.activity.launch.ActivityLauncher;
import app.list.BaseListCallback;
import app.list.EventSink;
import app.ui.helper.HandlerUtils;
import callback.ResponseCallback;
import request.ApiRequest;

import java.util.List;

/**
 * Page presenter. BaseFragment attaches itself as the view and hands on its handler, activity,
 * arguments and lifecycle: restoreState reads the arguments, initData runs once the page exists,
 * onRefresh loads the data, release drops what a reload must not keep. The view's callbacks called
 * on the presenter go on to the view.
 */
public class BasePresenter<V extends BaseListCallback> implements BaseListCallback, EventSink {

    /** Batch task id of an image upload; BaseFragment shows its progress as an image upload. */
    public static final int TASK_UPLOAD_IMAGES = 1;

    /** Batch task id of a file upload. */
    public static final int TASK_UPLOAD_FILES = 2;

    public V view;
    public Activity activity;
    public Handler handler;
    public Bundle arguments;

    /** Set while a refresh started by refreshData is loading. */
    public boolean mRefreshing;

    public void attachView(V view) {
        this.view = view;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
        restoreState(arguments);
    }

    /**
     * The page's arguments changed (the intent's extras were merged in): they are read again.
     */
    public void updateArguments(Bundle arguments) {
        setArguments(arguments);
    }

    /**
     * Reads the page's arguments; runs when the presenter is attached and whenever they change.
     */
    public void restoreState(Bundle arguments) {
    }

    /**
     * Runs once, when the page's view exists.
     */
    public void initData() {
    }

    public void refreshData() {
        mRefreshing = true;
        onRefresh();
    }

    /**
     * Loads the page's data.
     */
    public void onRefresh() {
    }

    /**
     * Drops what a reload or the end of the page must not keep.
     */
    public void release() {
    }

    public boolean isActive() {
        return activity != null && !activity.isFinishing();
    }

    public void handleMessage(Message msg) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public String getTitle() {
        return arguments == null ? null : arguments.getString(ActivityLauncher.F_TITLE);
    }

    /**
     * The title bar TitleFragment puts on the page: the plain one, or none for a page opened
     * without a title (has_title false).
     */
    public int getLayoutId() {
        if (arguments != null && !arguments.getBoolean(ActivityLauncher.HAS_TITLE, true)) {
            return 0;
        }
        return R.layout.actionbar_title_layout;
    }

    /**
     * False for a page opened without a title (has_title false), such as a tab inside another
     * page: it then puts no menu in its host's bar either.
     */
    public boolean isTitleVisible() {
        return arguments == null || arguments.getBoolean(ActivityLauncher.HAS_TITLE, true);
    }

    /**
     * Above the content, unless the page was opened with title_linear false: then the bar lies over
     * the content's top.
     */
    public boolean isActionBarOnTop() {
        return arguments == null || arguments.getBoolean(ActivityLauncher.TITLE_LINEAR, true);
    }

    public void finish() {
        if (activity != null) {
            activity.finish();
        }
    }

    public <T> void sendRequest(ApiRequest<T> request, ResponseCallback<T> callback) {
        request.withCallback(callback).execute();
    }

    public void runOnMainThread(Runnable runnable) {
        HandlerUtils.post(handler, runnable);
    }

    public void postDelayed(Runnable runnable, long delay) {
        HandlerUtils.postDelayed(handler, runnable, delay);
    }

    /**
     * Shows the page's loading state.
     */
    public void showLoading() {
        view.onLoadMore();
    }

    /**
     * Shows a loading dialog with the given text.
     */
    public void showLoading(int textId) {
        showLoading(activity.getString(textId));
    }

    public void showLoading(CharSequence text) {
        view.showMessage(text, true);
    }

    /**
     * Hides the loading dialog; the page's onRetry dismisses its message dialog.
     */
    public void hideLoading() {
        view.onRetry();
    }

    @Override
    public void showMessage(CharSequence message, boolean visible) {
        view.showMessage(message, visible);
    }

    @Override
    public void showMessageDialog(CharSequence message) {
        view.showMessageDialog(message);
    }

    @Override
    public void showEmptyMessageDialog() {
        view.showEmptyMessageDialog();
    }

    @Override
    public void onRetry() {
        view.onRetry();
    }

    @Override
    public void onItemChecked(int titleId, boolean checked) {
        view.onItemChecked(titleId, checked);
    }

    @Override
    public void onPositionChanged(int titleId) {
        view.onPositionChanged(titleId);
    }

    @Override
    public void onItemSelected(BaseBean bean) {
        view.onItemSelected(bean);
    }

    @Override
    public void onItemAction(BaseBean bean, int viewId) {
        view.onItemAction(bean, viewId);
    }

    @Override
    public void onLoadMore() {
        view.onLoadMore();
    }

    @Override
    public void onClear() {
        view.onClear();
    }

    @Override
    public void onDismiss2() {
        view.onDismiss2();
    }

    /**
     * Uploads the images and their results go into urls; onArgs gets args when all are done.
     */
    public void uploadImages(List<String> files, List<String> urls, Object... args) {
        LibApplication.instance.fetchTokensAndUpload(files, urls, TASK_UPLOAD_IMAGES, args, this);
    }

    public void uploadFiles(List<String> files, List<String> urls, Object... args) {
        LibApplication.instance.fetchTokensAndUpload(files, urls, TASK_UPLOAD_FILES, args, this);
    }

    @Override
    public void onValue(int handlerId, float value) {
        if (view instanceof EventSink) {
            ((EventSink) view).onValue(handlerId, value);
        }
    }

    @Override
    public void onRange(int handlerId, float min, float value) {
        if (view instanceof EventSink) {
            ((EventSink) view).onRange(handlerId, min, value);
        }
    }

    @Override
    public void onMessage(int handlerId, String message) {
        if (view instanceof EventSink) {
            ((EventSink) view).onMessage(handlerId, message);
        }
    }

    /**
     * All uploads of the batch are done; args are those given to uploadImages or uploadFiles.
     */
    @Override
    public void onArgs(int handlerId, Object[] args) {
    }
}
