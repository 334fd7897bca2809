/*
 * Abstract Android Application base for a library: it exposes itself through the static `instance`
 * field and declares a large set of abstract hooks (navigation, login, downloads, ads, push,
 * sharing, device info) that a concrete subclass implements, so library code can reach
 * app-specific behaviour through `LibApplication.instance`. onCreate publishes `instance` first,
 * then fills `density` and `scaledDensity` from the default display, and calls the superclass
 * onCreate last. Until onCreate has run, `instance` is null and both density fields are 0, so any
 * code that reads them, such as ArticleItemBean.buildArticleList, must run after application
 * start. The four layout switches return false here and can be overridden by a subclass.
 */
package com.dalbera.lib.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.bean.comment.PictureViewItemBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.msg.MsgReceiverBean;
import com.dalbera.lib.bean.setting.ReportInfoBean;

import ad.base.ActionSource;
import ad.base.AdType2;
import ad.base.Lifecycle2;
import app.download.core.DownloadListener;
import app.aidl.callback.PhotoChoiceResultListener;
import app.base2.BaseApplication;
import app.util.Logger2;
import app.ui.fragment2.WebViewFragment;
import app.callback4.ContextActionHandler;
import app.callback4.StateListener;
import app.callback4.Toggle;
import app.list.EventSink;
import request.ApiRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class LibApplication extends BaseApplication {

    /**
     * semi-transparent black color
     */
    public static int dimColor = 0x30000000;

    /**
     * light gray color #DEDEDE
     */
    public static int lightGrayColor = 0xFFDEDEDE;

    /**
     * A static final String is a compile-time constant, so classes that use it get the value
     * copied in at compile time; changing it means rebuilding those classes as well.
     */
    public static final String proPackageName = "net.pro.playmods";

    public static final String playPackageName = "net.playmods";

    /**
     * Declared volatile so that a thread reading the field without locking sees the value written
     * in onCreate. Until then it is null, and nothing in this class clears it afterwards.
     */
    public static volatile LibApplication instance;

    /**
     * Starts as an empty string rather than null, so callers can use it without a null check.
     * Nothing in this class writes it; any update has to come from outside.
     */
    public String cachedUserId = "";

    /**
     * Same rule as cachedUserId: empty string by default, and never written by this class.
     */
    public String cachedToken = "";

    /**
     * Set once in onCreate from the default display's DisplayMetrics and 0 before that. Converting
     * dp to pixels multiplies by this value; for example, with a density of 2.0, 16 dp becomes 32
     * px.
     */
    public float density;

    /**
     * Like density, but it also includes the user's font-size setting. With a density of 2.0 and a
     * font scale of 1.15 it is 2.3, so 14 sp becomes 32.2 px.
     */
    public float scaledDensity;

    /**
     * From here on, each abstract method is a hook that the concrete application must supply.
     * Library code reaches these hooks through `instance`, so none of them can be called before
     * onCreate has set it.
     */
    public abstract Map<String, String> getConfigMap();

    public abstract String getClientVersionName();

    public abstract void postModUpdateEvent();

    /**
     * The checked NoSuchMethodException forces every caller to catch or declare it. The same
     * applies to openWebViewPage, resumePendingDownloads and showDialogFragment.
     */
    public abstract void openRegisterWithInviteCode(Context activity, String inviteCode) throws NoSuchMethodException;

    public abstract void shareInviteCode(Context activity);

    public abstract Context getTopContext();

    public abstract boolean isFirstLaunch();

    public abstract void openPopularMiniGames(Context activity);

    public abstract void openFeedbackDetail(Context activity, String id);

    public abstract String getUserToken();

    public abstract View createDownloadItemView(Context activity, LayoutInflater inflater, DownloadFileBean downloadFileBean, String title, String name, String tag);

    public abstract View createDownloadView(Context activity, LayoutInflater inflater, DownloadFileBean downloadFileBean);

    public abstract boolean isNetworkConnected();

    public abstract void trackPageEnd(String pageName);

    /**
     * Returns nothing; the chosen paths come back through the listener. `selectPathList` and
     * `maxCount` are passed to the implementation as they are.
     */
    public abstract void selectLocalPhotos(Context activity, ArrayList<String> selectPathList, int maxCount, PhotoChoiceResultListener photoChoiceResultListener);

    public abstract String getInviteActivityUrl();

    public abstract String getAdvertisingId();

    public abstract void setDeviceId(String deviceId);

    /**
     * Pairs with addDownloadListener; a listener that was added and is never removed stays
     * registered with the implementation.
     */
    public abstract void removeDownloadListener(DownloadListener listener);

    public abstract boolean isVip();

    public abstract CharSequence toFaceSpannable(String text);

    public abstract String getPushToken();

    public abstract View createTkDownloadButton(LayoutInflater inflater, GameInfo gameInfo, Toggle toggle, ContextActionHandler<GameInfo> contextActionHandler);

    public abstract void openHomeTab(Context context);

    public abstract void addDownloadListener(DownloadListener listener);

    /**
     * Returns an ad lifecycle object chosen for the given ad type; which object comes back for
     * each type is up to the subclass.
     */
    public abstract Lifecycle2 createAdapter(AdType2 adType);

    public abstract void handleException(Context context, Exception e);

    public abstract void shareText(Context activity, String msg);

    public abstract void previewPictures(Context activity, List<PictureViewItemBean> pictureList, int position, boolean share);

    public abstract CharSequence getSearchHint();

    public abstract boolean isCurrentActivity(Context app);

    public abstract String getMsgEnv();

    public abstract void openGameTopicList(Context activity, String title);

    public abstract long getInstallTime();

    public abstract void sendStartupRequests(ApiRequest request);

    public abstract void postSpaceInstallSuccess();

    public abstract String getIssueTypeUrlFormat();

    /**
     * Subscript name and title are both looked up by the same integer game id, so the two methods
     * are meant to be used together for one game.
     */
    public abstract String getSubscriptName(int gameId);

    /**
     * Takes the total and transferred amounts as separate longs, so the progress ratio is worked
     * out by the implementation rather than by the caller.
     */
    public abstract void reportProgress(long total, long transferred, boolean include);

    public abstract String getSubscriptTitle(int gameId);

    public abstract void restartWithLogin();

    public abstract List<String> getChangeHttpUrls();

    public abstract boolean isGlobalDownloadShareEnabled();

    public abstract String getTorsanorCountText(int count);

    public abstract void openRequestModsSuccess(Context activity, String packageName);

    public abstract void openDonateRanking(Context activity, int tabIndex);

    public abstract void shareToPlatform(Activity activity, String title, String content, String url, String image);

    public abstract void updateDownloadStatus(Context activity, DownloadFileBean downloadFileBean, DownloadListener listener);

    /**
     * Uses a raw Class, so callers get no generic type check and must cast when they instantiate
     * or compare it.
     */
    public abstract Class getMainActivityClass();

    /**
     * Pairs with addObserver; observers must be removed here to stop receiving state callbacks.
     */
    public abstract void removeObserver(StateListener listener);

    public abstract void openSplashPage(Context context);

    public abstract void clearDownloadCache();

    public abstract void startLoginWithRestore(Context context);

    public abstract void showToastAndLogin(Context context, String message);

    public abstract void openArticleDetail(Context activity, String articleId, String title);

    public abstract boolean isDebugMode();

    public abstract void cancelNotification(String key);

    public abstract void openTorsanorRecords(Context activity);

    public abstract void bindView(Object entity, View view);

    public abstract void openGameSearch(Context activity);

    public abstract String getChannelName();

    public abstract Uri getFileUri(Context applicationContext, File file);

    public abstract void setPushCountry(String country);

    public abstract Drawable loadAppIcon(PackageInfo packageInfo);

    public abstract void saveSharedValue();

    /**
     * The Runnable is handed to the implementation; whether and when it runs depends on the user
     * confirming the notice there.
     */
    public abstract void showCpuNotSupportedNotice(Context activity, Runnable toDo);

    /**
     * The Runnable is handed over as it is; on which thread and when it runs is decided by the
     * implementation.
     */
    public abstract void runOnMainThread2(Runnable runToast);

    public abstract void saveLastPlayTime(String packageName, long time, boolean isSend);

    public abstract void openGameCategories(Context activity);

    public abstract void showMessageDialog(Context activity, CharSequence message, boolean cancelable);

    public abstract boolean isFacebookAdEnabled();

    public abstract void openAppFeedback(Context activity);

    public abstract void openWebViewPage(Context activity, String url) throws NoSuchMethodException;

    public abstract void trackPageBegin(String pageName);

    public abstract String getAppLabel(PackageInfo info);

    public abstract PackageInfo getPackageInfo(String packageName);

    public abstract void openMiniGames(Context activity);

    public abstract void updateGameDownloadStatus(Context activity, GameInfoAndTagBean gameInfo, DownloadListener gamePageDownloadListener);

    public abstract void openArticleCategories(Context activity);

    public abstract int getClientVersionCode();

    public abstract String getGameSubscriptJson();

    public abstract String getAndroidId();

    public abstract void openWebPage(Context activity, String progress, String url);

    public abstract String getCurrentUserId();

    public abstract void openDownloadManager(Context activity);

    public abstract void submitReport(ReportInfoBean reportInfoBean);

    public abstract String getOpenPageNames();

    public abstract void openTopicDetail(Context ac, AdBean adBean);

    public abstract void openLinkInBrowser(Context activity, String url);

    public abstract void addObserver(StateListener listener);

    public abstract void openVsFeedbackDetail(Context activity, String id);

    public abstract void closeRewardedVideoAd();

    public abstract void openRecommendMods(Context context, String packageName, IBinder binder);

    public abstract void openShareDialog(Context activity, String document, String url, String image);

    /**
     * The `runnable` is given to the implementation along with the ad type, the action source and
     * the extra arguments; whether it runs after the ad, or at all, is decided there.
     */
    public abstract void showAdThenRun(AdType2 adType, ActionSource actionSource, Object[] objArr, Runnable runnable);

    public abstract void logout();

    public abstract void openLinkInApp(Context activity, String url);

    public abstract void openTorsanorPage(Context activity);

    public abstract void resumePendingDownloads(FragmentActivity activity) throws NoSuchMethodException;

    public abstract void addDownloadFloatingActivity(Activity activity);

    public abstract void showPushMessage(MsgReceiverBean receiverBean);

    public abstract void initPush();

    public abstract void openRechargeArea(Context activity);

    public abstract void applyLanguage(String language);

    public abstract void openTkMainPage(Context activity);

    /**
     * Callers must also handle NoSuchMethodException here, as with openWebViewPage.
     */
    public abstract void showDialogFragment(FragmentActivity activity) throws NoSuchMethodException;

    /**
     * `files` and `fileKeys` are parallel lists passed together; the upload result is reported
     * through `eventSink`, since the method returns nothing.
     */
    public abstract void fetchTokensAndUpload(List<String> files, List<String> fileKeys, int type, Object[] args, EventSink eventSink);

    public abstract void openPublisherAdFromDiscover(Context activity, String objId, String name, String ifid, boolean isFromDiscover);

    public abstract Context getTopActivityContext(Context base);

    public abstract void dismissAllDialogs(Context activity);

    public abstract void openCameraSelect(Activity activity, String path, int requestCode);

    public abstract void startLogin(Context context);

    public abstract void openMyGiftCode(Context context);

    public abstract void openCommentInfo(Context activity, String commentId, boolean reply, boolean isGame);

    public abstract void openGameCategoryPager(Context context, AdBean adBean);

    public abstract void openRankPager(Context activity, String title, int index, int tabIndex);

    public abstract void showAdActionNotSupportedNotice(Context context);

    public abstract void startGameDownload(Context activity, GameInfoAndTagBean gameInfo);

    public abstract long getVersionCode();

    public abstract void removeDownloadFloatingActivity(Activity activity);

    public abstract void resubscribeLanguageTopic();

    public abstract void showMessageDialog(Context context, CharSequence text);

    public abstract void dismissMessageDialog(Context activity);

    public abstract void finishAllActivities();

    public abstract void openTaskCenter(Context activity, int int2);

    /**
     * Login variant that takes a Runnable; the implementation decides when it runs, unlike
     * startLogin, which takes no callback.
     */
    public abstract void startLoginWithCallback(Context activity, Runnable allow);

    public abstract void handlePushBundle(Context activity, Bundle extras);

    public abstract void openUnOpenPage(Context activity);

    public abstract boolean isLoggedIn();

    public abstract void openVirtualSpaceTab(Context activity);

    public abstract void openLoginPage(Context activity);

    public abstract void openArticleCategory(Context activity, String categoryId, String categoryName);

    public abstract void openGameDetail(Context activity, String gameId);

    public abstract void openAccount(Context activity);

    public abstract void openInviteWebView(Activity activity, String url, String title);

    /**
     * Layout switches an app built on this library may turn on; this app turns none of them on: archive
     * rows show their flag, floating windows dock left, feedback images are not deletable, title
     * bars use the full layout.
     */
    public boolean isFlagHidden() {
        return false;
    }

    /**
     * Default used unless a subclass overrides it.
     */
    public boolean isAlignRight() {
        return false;
    }

    public boolean isDeletable() {
        return false;
    }

    public boolean isCompactLayout() {
        return false;
    }



    /**
     * Order matters here: `instance` is assigned before anything else, so code triggered later in
     * this method, including the superclass onCreate, can already reach `LibApplication.instance`.
     */
    @Override
    public void onCreate() {
        instance = this;
        // Logs an entry marking the start of onCreate; the second argument is passed through as it
        // is.
        Logger2.infoChunked("onCreate", 22222222);
        // 获取 DisplayMetrics 对象
        DisplayMetrics metrics = new DisplayMetrics();

        // 获取 WindowManager 实例
        WindowManager windowManager = (WindowManager) instance.getSystemService(Context.WINDOW_SERVICE);

        // 获取当前默认显示设备的尺寸信息，并存储到 metrics 中
        windowManager.getDefaultDisplay().getMetrics(metrics);

        // 设置屏幕密度、缩放密度
        density = metrics.density;
        // The metrics are read before `super.onCreate()`, so `density` and `scaledDensity` are
        // already filled in for anything the superclass starts.
        scaledDensity = metrics.scaledDensity;

        // 调用父类的 onCreate 方法
        super.onCreate();
    }

    /**
     * Despite its name, this method only opens a web view page through WebViewFragment.start with
     * the given title and url; it records nothing itself.
     */
    public void trackEvent(Context context ,String title, String url) {
        WebViewFragment.start(context, title, url);
    }
}
