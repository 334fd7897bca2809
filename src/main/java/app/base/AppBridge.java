/*
 * Implements the LibApplication hooks by forwarding each one to a singleton manager, a static page
 * launcher, an EventBus post or a fixed value, so most methods are a single call. Some methods
 * share state. reportProgress and saveLastPlayTime change fields on the UserInfoBean that
 * UserCache returns, then push it back through setUserInfo on the main thread. getVersionCode,
 * getInstallTime and isFirstLaunch read those same fields. showAdThenRun clears
 * DownloadFloatingManager's current bean, may set it again, and its ad callback reads it later to
 * decide on a toast. Dialogs are handed to DialogManager, which keys them by context.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.tendcloud.tenddata.TalkingDataSDK;
import com.bradaro.api.compatibility.VFActivityManager;
import com.dalbera.ad.audience.AudienceApp;
import com.dalbera.android.activity.WakeupActivity;
import com.dalbera.android.app.InitActivity;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.event.CloseRewardedVideoAdEvent;
import com.dalbera.android.bean.event.ModUpdateEvent;
import com.dalbera.android.bean.event.SpaceInstallSuccessEvent;
import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.android.network.download.NetworkChangeHelper;
import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.android.widget.tk.TkDownloadBtn;
import com.dalbera.archive.tk.activity.TkMainActivity;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.comment.PictureViewItemBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.msg.MsgReceiverBean;
import com.dalbera.lib.bean.setting.ReportInfoBean;
import com.dalbera.lib.fcm.FCMApp;
import com.dalbera.lib.settings.bean.InviteBean;
import com.dalbera.plugin.lib.pay.fragment.GooglePayFragment;
import com.dalbera.plugin.user.bean.UserInfoBean;
import com.dalbera.plugin.virtual_host.VSRunFilter;

import common.util.PushInit;
import com.blankj.utilcode.util.StringUtils;
import app.support2.InstalledPackageCache;
import app.support2.NumberFormatUtils;
import app.sdk.ChannelInfo;
import app.helper.splash.SplashHelper;
import app.activity.launch.ActivityLauncher;
import app.aidl.callback.PhotoChoiceResultListener;
import app.analytics.LanguageManager;
import app.analytics.SettingConfigHelper;
import app.ad.callback.RewardCallback;
import app.ad.config.AdConfigManager;
import ad.base.ActionSource;
import ad.base.AdType2;
import ad.base.PlacementAd;
import app.callback4.ContextActionHandler;
import app.callback4.ItemClickListener;
import app.callback4.StateListener;
import app.callback4.Toggle;
import app.config3.ConfigManager;
import app.config7.VirtualConfigCache;
import app.dialog.share.ShareDialog;
import app.dialog2.BaseAlertDialog;
import app.dialog2.MessageDialog;
import app.dialog2.NoticeDialog;
import app.donate.ranking.DonateRankingFragment;
import app.download.core.DownloadHelper;
import app.download.core.DownloadListener;
import app.download.core.DownloadManager;
import app.download.floating.DownloadFloatingManager;
import app.game.category.GameCategoryInfoFragment;
import app.game.category.GameCategoryPagerFragment;
import app.game.comment.fragment.CommentInfoFragment;
import app.game.search.fragment.GameSearchFragment;
import app.game.topic.GameTopicDetailFragment;
import app.game.topic.GameTopicListFragment;
import app.giftcode.ui.MyGiftCodeFragment;
import app.brarivex.ui.BrariVexWebViewFragment;
import app.list.EventSink;
import app.login.fragment.LoginFragment;
import app.login.fragment.RegisterFragment;
import app.main.ui.MainFragment;
import app.minigame.ui.MiniGamePagerFragment;
import app.minigame.ui.MiniGamePagerTitleFragment;
import app.msg.request.FcmTokenRequest;
import app.navigation.ManagerModuleUtils;
import app.navigation.PageLauncher;
import app.navigation.UnOpenLauncher;
import app.net.download.CpuBitRequest;
import app.net.request.InviteCodeRequest;
import app.notice.NotificationHelper;
import app.permission.PermissionHelper;
import app.pay.manager.PayManager;
import app.recharge.RechargeAreaFragment;
import app.request.api.LanguageRequest;
import app.settings.bean.ShareInfoBean;
import app.storage.dao.DownloadDao;
import app.support.UploadHelper;
import app.tk.helper.TkToolHelper;
import app.ui.game.manager.InviteWebViewFragment;
import app.ui.linktouch.LinkTouchSpan;
import app.ui.mods.RecommendModsFragment;
import app.ui.mods.RequestModsSucFragment;
import app.ui.publisher.GamePublisherFragment;
import app.util.BrowserLauncher;
import app.util.DialogManager;
import app.util.Logger2;
import app.util.ToastUtils;
import app.util.ViewUtils;
import app.home.ranking.newpager.HomeRankPagerNewFragment;
import app.feedback.ui.AppFeedbackFragment;
import app.feedback.ui.FeedbackRespDetailFragment;
import app.misc.FaceManager;
import app.misc.SharedDataHelper;
import article.fragment.ArticleCategoryPagerFragment;
import article.fragment.ArticleDetailFragment;
import article.fragment.ArticleListFragment;
import callback.CallbackDispatcher;
import message.cache.AdvertisingIdHelper;
import request.ApiRequest;
import fragment.bespeak.TorsanorFragment;
import fragment.bespeak.TorsanorRecordsFragment;
import user.cache.CountryCache;
import user.cache.FeedbackCache;
import user.cache.UserCache;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Application base that implements the LibApplication hooks by handing each one to a helper,
 * fragment launcher or cache. Some method names (the VIP, subscription and pay hooks among them)
 * do not match what the body does, so read the body before calling any of them.
 */
public abstract class AppBridge extends LibApplication {
    /**
     * Used twice in showAdActionNotSupportedNotice: as the address the last link opens, and as
     * visible text appended after that link's label.
     */
    private static final String DOWNLOAD_PAGE_URL = "http://m.appstore.example/download.html";
    /**
     * Set once, at random to true or false, when the application object is built, so it keeps one
     * value for the life of the process.
     */
    private boolean randomFlag = new Random().nextBoolean();

    @Override
    public void resubscribeLanguageTopic() {
        FCMApp.getInstance().resubscribeLanguageTopic();
    }

    @Override
    public void openLinkInApp(Context context, String str) {
        // The integer 7 and the string are passed on unchanged. openLinkInBrowser makes the same
        // call with 8.
        GooglePayFragment.startGooglePayForPackage(context, 7, str);
    }

    @Override
    public void startGameDownload(Context context, GameInfoAndTagBean gameInfoBean) {
        // A new DownloadFileBean is built from the game on each call. The two trailing arguments
        // are passed as null.
        DownloadHelper.getInstance().startDownloadTask(context, DownloadFileBean.buildDownloadFileBean(gameInfoBean.getGame()), null, null);
    }

    @Override
    public void shareText(Context context, String str) {
        // Goes to startGooglePayForGame with the integer 6 rather than to ShareDialog, unlike the
        // other share hooks in this class.
        GooglePayFragment.startGooglePayForGame(context, 6, str);
    }

    @Override
    public void handlePushBundle(Context context, Bundle bundle) {
        FCMApp.getInstance().handleMessageBundle(context, bundle);
    }

    @Override
    public void openRankPager(Context context, String title, int index, int tabIndex) {
        // The title and both indexes are passed through unchanged.
        HomeRankPagerNewFragment.launch(context, title, index, tabIndex);
    }

    @Override
    public CharSequence toFaceSpannable(String text) {
        return FaceManager.getInstance().toSpannable(text);
    }

    @Override
    public boolean isFacebookAdEnabled() {
        // Read from ConfigManager on every call. Nothing is cached here, so a changed config takes
        // effect on the next call.
        return ConfigManager.getInstance().isFacebookAdEnabled();
    }

    @Override
    public void openWebViewPage(Context context, String url) {
        BrariVexWebViewFragment.startWebView(context, url);
    }

    @Override
    public void updateDownloadStatus(Context context, DownloadFileBean downloadFileBean, DownloadListener downloadListener) {
        // The context argument is not used. The status is resolved by version and reported through
        // the listener.
        DownloadHelper.updateStatusByVersion(downloadFileBean, downloadListener);
    }

    @Override
    public boolean isGlobalDownloadShareEnabled() {
        return ConfigManager.getInstance().isGlobalDownloadShareEnabled();
    }

    @Override
    public void openInviteWebView(Activity activity, String url, String title) {
        InviteWebViewFragment.launchWebView(activity, url, title);
    }

    @Override
    public void updateGameDownloadStatus(Context context, GameInfoAndTagBean gameInfoBean, DownloadListener downloadListener) {
        // Same as updateDownloadStatus, except the bean is first built from the game. Each call
        // builds a fresh bean.
        DownloadHelper.updateStatusByVersion(DownloadFileBean.buildDownloadFileBean(gameInfoBean.getGame()), downloadListener);
    }

    @Override
    public boolean isLoggedIn() {
        return UserCache.getInstance().isLoggedIn();
    }

    @Override
    public void selectLocalPhotos(Context context, ArrayList<String> selectPathList, int maxCount, PhotoChoiceResultListener photoChoiceResultListener) {
        // All three arguments and the listener are forwarded unchanged.
        ManagerModuleUtils.o(context, selectPathList, maxCount, photoChoiceResultListener);
    }

    @Override
    public boolean isNetworkConnected() {
        boolean z;
        try {
            // Uses the application instance rather than the context passed in. Any exception
            // raised here or below ends in the catch and returns false.
            ConnectivityManager connectivityManager = (ConnectivityManager) LibApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // Connected is true only when an active network exists and reports itself
                // connected. A missing network gives false.
                z = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            } else {
                z = false;
            }
            return z;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void startLoginWithCallback(Context context, Runnable runnable) {
        LoginFragment.startLoginWithCallback(context, runnable);
    }

    @Override
    public boolean isFirstLaunch() {
        // Returns UserCache's VIP flag. createAdapter and clearDownloadCache both depend on this
        // value.
        return UserCache.getInstance().isVip();
    }

    @Override
    public void openLoginPage(Context context) {
        LoginFragment.startLoginWithRefresh(context);
    }

    @Override
    public void dismissMessageDialog(Context context) {
        // Closes only MessageDialog instances that DialogManager tracks for this context. Other
        // dialog types stay open.
        DialogManager.getInstance().dismissByClass(context, MessageDialog.class);
    }

    @Override
    public void logout() {
        UserCache.getInstance().logout();
    }

    @Override
    public void startLoginWithRestore(Context context) {
        LoginFragment.startLoginWithRestore(context);
    }

    @Override
    public void closeRewardedVideoAd() {
        // A plain post, not sticky, so only subscribers registered at this moment receive the
        // close event.
        EventBus.getDefault().post(new CloseRewardedVideoAdEvent());
    }

    @Override
    public void showPushMessage(MsgReceiverBean msgReceiverBean) {
        NotificationHelper.getInstance().showPushMessage(msgReceiverBean);
    }

    @Override
    public void openPopularMiniGames(Context context) {
        MiniGamePagerTitleFragment.openPopularGames(context);
    }

    @Override
    public void dismissAllDialogs(Context context) {
        // Unlike dismissMessageDialog, this clears every dialog DialogManager holds for the
        // context.
        DialogManager.getInstance().dismissAll(context);
    }

    @Override
    public void removeDownloadFloatingActivity(Activity activity) {
        // Mirrors addDownloadFloatingActivity. Both hand a single activity to the same manager.
        DownloadFloatingManager.getInstance().removeActivity(activity);
    }

    @Override
    public void openMyGiftCode(Context context) {
        MyGiftCodeFragment.openMyGiftCode(context);
    }

    @Override
    public void initPush() {
        PushInit.init();
    }

    @Override
    public void addDownloadFloatingActivity(Activity activity) {
        DownloadFloatingManager.getInstance().addActivity(activity);
    }

    @Override
    public void openDownloadManager(Context context) {
        ManagerModuleUtils.openDownloadManager(context);
    }

    @Override
    public String getAdvertisingId() {
        return AdvertisingIdHelper.getInstance().getAdvertisingId();
    }

    @Override
    public void trackPageEnd(String pageName) {
        // Passes the application itself as the context. trackPageBegin does the same with the same
        // page name argument.
        TalkingDataSDK.onPageEnd(this, pageName);
    }

    @Override
    public void previewPictures(Context context, List<PictureViewItemBean> pictureList, int position, boolean share) {
        PageLauncher.openPictureView(context, pictureList, position, share);
    }

    @Override
    public Drawable loadAppIcon(PackageInfo packageInfo) {
        // Goes through the application's PackageManager, whatever context the caller has. The true
        // flag is passed unchanged.
        return InstalledPackageCache.loadIcon(LibApplication.instance.getPackageManager(), packageInfo, true);
    }

    @Override
    public void trackPageBegin(String pageName) {
        TalkingDataSDK.onPageBegin(this, pageName);
    }

    @Override
    public void openRechargeArea(Context context) {
        RechargeAreaFragment.launch(context);
    }

    @Override
    public String getAppLabel(PackageInfo packageInfo) {
        return InstalledPackageCache.loadLabelText(LibApplication.instance.getPackageManager(), packageInfo);
    }

    @Override
    public void openRecommendMods(Context context, String packageName, IBinder binder) {
        RecommendModsFragment.startRecommendMods(context, packageName, binder);
    }

    @Override
    public String getTorsanorCountText(int count) {
        // The count is formatted by NumberFormatUtils first, then inserted into the string
        // resource as its only format argument.
        return StringUtils.getString(R.string.playmods_260_text_torsanor_num, NumberFormatUtils.formatCount(count));
    }

    @Override
    public void setDeviceId(String str) {
        // The string goes to PayManager.onPayResult as is. No device id is stored here.
        PayManager.getInstance().onPayResult(str);
    }

    @Override
    public void openRequestModsSuccess(Context context, String packageName) {
        RequestModsSucFragment.startRequestSuc(context, packageName);
    }

    @Override
    public String getSubscriptName(int gameId) {
        return ConfigManager.getInstance().getSubscriptName(gameId);
    }

    @Override
    public void resumePendingDownloads(FragmentActivity fragmentActivity) throws NoSuchMethodException {
        // The activity argument is not used. Pending downloads are resumed through
        // NetworkChangeHelper alone.
        NetworkChangeHelper.resumePendingDownloads();
    }

    @Override
    public void openVsFeedbackDetail(Context context, String id) {
        // Passes true as the third argument. openFeedbackDetail opens the same fragment through
        // the two-argument launch.
        FeedbackRespDetailFragment.launchDetail(context, id, true);
    }

    @Override
    public List<String> getChangeHttpUrls() {
        return ConfigManager.getInstance().getChangeHttpUrls();
    }

    @Override
    public void sendStartupRequests(ApiRequest apiRequest) {
        // The apiRequest argument is not used. The ad config fetch, the FCM token request and the
        // language request start in this order.
        AdConfigManager.getInstance().fetchConfig();
        FcmTokenRequest.getInstance().execute();
        // The language code is read at call time from LanguageManager and set on the shared
        // request before execute.
        LanguageRequest.getInstance().setCode(LanguageManager.getInstance().getCurrentLanguageCode()).execute();
    }

    @Override
    public void openTkMainPage(Context context) {
        TkMainActivity.startMainActivity(context);
    }

    @Override
    public String getChannelName() {
        return ChannelInfo.getInstance().getChannelName();
    }

    @Override
    public void reportProgress(final long subscriptionExpire, final long deviceSubscriptionExpire, final boolean vipFlag) {
        final UserInfoBean userInfo = UserCache.getInstance().getUserInfo();
        // The update is skipped only when both the cached and incoming VIP flags are true and the
        // relevant expiry is unchanged. Logged in, it compares subscriptionExpire. Otherwise it
        // compares deviceSubscriptionExpire. Example: cached true, incoming true, logged in,
        // cached 1000, incoming 1000 returns here. Incoming 2000 falls through to the update.
        if (userInfo.vipFlag && vipFlag) {
            if (UserCache.getInstance().isLoggedIn()) {
                if (userInfo.subscriptionExpire == subscriptionExpire) {
                    return;
                }
            } else if (userInfo.deviceSubscriptionExpire == deviceSubscriptionExpire) {
                return;
            }
        }
        // The cache is written when either flag is true, so a user turning VIP or losing VIP is
        // recorded. When both are false nothing is changed or saved. Example: cached false,
        // incoming true sets all three fields.
        if (userInfo.vipFlag || vipFlag) {
            // The fields are changed on the calling thread, on the object getUserInfo returned.
            // setUserInfo and saveSharedValue run later, on the main thread.
            userInfo.vipFlag = vipFlag;
            userInfo.subscriptionExpire = subscriptionExpire;
            userInfo.deviceSubscriptionExpire = deviceSubscriptionExpire;
            LibApplication.instance.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    UserCache.getInstance().setUserInfo(userInfo);
                    SharedDataHelper.getInstance().saveSharedValue();
                }
            });
        }
    }

    @Override
    public void openUnOpenPage(Context context) {
        UnOpenLauncher.openUnOpen(context);
    }

    @Override
    public void addDownloadListener(DownloadListener downloadListener) {
        // removeDownloadListener is the matching call on the same DownloadManager.
        DownloadManager.getInstance().add(downloadListener);
    }

    @Override
    public long getVersionCode() {
        // Returns the deviceSubscriptionExpire field that reportProgress writes, not a package
        // version.
        return ((UserInfoBean) UserCache.getInstance().getUserInfo()).deviceSubscriptionExpire;
    }

    @Override
    public void addObserver(StateListener stateListener) {
        UserCache.getInstance().add(stateListener);
    }

    @Override
    public void setPushCountry(String country) {
        FCMApp.getInstance().setCountry(country);
    }

    @Override
    public View createDownloadView(Context context, LayoutInflater layoutInflater, DownloadFileBean downloadFileBean) {
        // Uses the six-argument overload with all three statistic strings set to empty.
        return createDownloadItemView(context, layoutInflater, downloadFileBean, "", "", "");
    }

    @Override
    public void submitReport(ReportInfoBean reportInfoBean) {
        // The report is written to DownloadDao before the request is built, so the local record
        // exists even if the request fails.
        DownloadDao.updateExt(reportInfoBean);
        // Copies five fields from the report into a new CpuBitRequest and executes it.
        new CpuBitRequest().setGameId(reportInfoBean.gameId).setVersionId(reportInfoBean.versionId).setCpuBit(reportInfoBean.cpuBit).setPackageName(reportInfoBean.packageName).setVersionCode(reportInfoBean.versionCode).execute();
    }

    @Override
    public void openSplashPage(Context context) {
        SplashHelper.getInstance().openSplash(context);
    }

    @Override
    public View createDownloadItemView(Context context, LayoutInflater layoutInflater, DownloadFileBean downloadFileBean, String str, String str2, String str3) {
        // Inflated against a frame without attaching, so the button keeps the layout's width and
        // 44dp height.
        GameDownloadHorizontalIBtn gameDownloadHorizontalIBtn = (GameDownloadHorizontalIBtn) layoutInflater.inflate(net.pro.playmods.R.layout.dlg_app_update_btn, new FrameLayout(context), false);
        // The bean and both flags are passed as given. The button shows the state of this bean.
        gameDownloadHorizontalIBtn.setDownloadBean(downloadFileBean, true, false);
        // The three statistic strings are passed through in order. createDownloadView passes all
        // three as empty.
        gameDownloadHorizontalIBtn.setStatisticArgsAll(str, str2, str3);
        return gameDownloadHorizontalIBtn;
    }

    @Override
    public void postModUpdateEvent() {
        // Posted sticky, so a subscriber that registers after this call still receives the latest
        // ModUpdateEvent.
        EventBus.getDefault().postSticky(new ModUpdateEvent());
        Logger2.debugWithTag("wxx", "EventBus send: ModUpdateEvent");
    }

    @Override
    public void saveLastPlayTime(String str, long subscriptionExpire, boolean vipFlag) {
        final UserInfoBean userInfo = UserCache.getInstance().getUserInfo();
        // Changes the cache only when the cached userId equals the given id. Any other id leaves
        // it untouched. The comparison calls equals on the cached userId.
        if (userInfo.userId.equals(str)) {
            // Only the VIP flag and subscriptionExpire change. deviceSubscriptionExpire is kept.
            // Unlike reportProgress, saveSharedValue is not called afterwards.
            userInfo.vipFlag = vipFlag;
            userInfo.subscriptionExpire = subscriptionExpire;
            LibApplication.instance.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    UserCache.getInstance().setUserInfo(userInfo);
                }
            });
        }
    }

    @Override
    public String getGameSubscriptJson() {
        String gameSubscriptJson = ConfigManager.getInstance().getGameSubscriptJson();
        // The JSON is logged at debug level before it is returned.
        Logger2.debugWithTag("wxx", "WebView getGameSubscript: " + gameSubscriptJson);
        return gameSubscriptJson;
    }

    @Override
    public void postSpaceInstallSuccess() {
        EventBus.getDefault().post(new SpaceInstallSuccessEvent());
    }

    @Override
    public void fetchTokensAndUpload(List<String> files, List<String> fileKeys, int type, Object[] args, EventSink eventSink) {
        // Every list, the type, the argument array and the sink are forwarded unchanged.
        UploadHelper.fetchTokensAndUpload(files, fileKeys, type, args, eventSink);
    }

    @Override
    public String getIssueTypeUrlFormat() {
        String wapDomain = ConfigManager.getInstance().getWapDomain();
        String prefix;
        // When the domain starts with "http", the format gets a leading %s that takes the domain.
        // Otherwise the prefix is empty.
        if (wapDomain.startsWith("http")) {
            prefix = "%s";
        } else {
            prefix = "";
        }
        // The slash is added only when the domain lacks a trailing one. Example: domain D without
        // a slash and language "en" give the format "%s/%s/issue/type", which yields
        // "D/en/issue/type". A domain ending in "/" gives "%s%s/issue/type" instead. The domain is
        // read from ConfigManager a second time here.
        return String.format((!wapDomain.endsWith("/") ? prefix + "/" : prefix) + "%s/issue/type", ConfigManager.getInstance().getWapDomain(),
                SettingConfigHelper.getInstance().getLanguage());
    }

    @Override
    public void clearDownloadCache() {
        // The flag is read through isFirstLaunch, which returns UserCache's VIP flag. It is read
        // once for the log.
        Logger2.debugWithTag("wxx", "传递VIP参数到双开：isVIP=" + LibApplication.instance.isFirstLaunch());
        // It is read again and passed to VFActivityManager.setVIPStatus. Nothing here touches a
        // download cache.
        VFActivityManager.get().setVIPStatus(LibApplication.instance.isFirstLaunch());
    }

    @Override
    public void saveSharedValue() {
        SharedDataHelper.getInstance().saveSharedValue();
    }

    @Override
    public CharSequence getSearchHint() {
        String hotWord = ConfigManager.getInstance().getHotWord();
        // A null or empty hot word falls back to the search hint resource.
        return TextUtils.isEmpty(hotWord) ? getString(R.string.playmods_hint_input_search) : hotWord;
    }

    @Override
    public void showAdActionNotSupportedNotice(final Context context) {
        // Resolved once and captured by both link spans below, so both links draw in the same
        // color.
        final int color = getResources().getColor(net.pro.playmods.R.color.color_blue);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The text is built from eight resource pieces in a fixed order. This first piece has no
        // style.
        spannableStringBuilder.append(getString(R.string.playmods_dlg_ad_action_not_support_content_1));
        // The second piece is drawn as fake bold.
        ViewUtils.appendSpan(spannableStringBuilder, new CharacterStyle() {
            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setFakeBoldText(true);
            }
        }, getString(R.string.playmods_dlg_ad_action_not_support_content_2));
        ViewUtils.appendSpan(spannableStringBuilder, new CharacterStyle() {
            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                // The third and sixth pieces use the same fixed literal color, separate from the
                // link color.
                textPaint.setColor(-5921363);
            }
        }, getString(R.string.playmods_dlg_ad_action_not_support_content_3));
        spannableStringBuilder.append(getString(R.string.playmods_dlg_ad_action_not_support_content_4));
        // A single space keeps the fourth piece's text apart from the settings link.
        spannableStringBuilder.append(" ");
        ViewUtils.appendSpan(spannableStringBuilder, new LinkTouchSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setColor(color);
                textPaint.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {
                // A tap on this span opens the settings page for the context passed to the method.
                ManagerModuleUtils.openSettings(context);
            }
        }, getString(R.string.playmods_dlg_ad_action_not_support_content_5));
        ViewUtils.appendSpan(spannableStringBuilder, new CharacterStyle() {
            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setColor(-5921363);
            }
        }, getString(R.string.playmods_dlg_ad_action_not_support_content_6));
        spannableStringBuilder.append(getString(R.string.playmods_dlg_ad_action_not_support_content_7));
        ViewUtils.appendSpan(spannableStringBuilder, new LinkTouchSpan() {
            @Override
            public void onClick(View view) {
                // A tap on this span opens DOWNLOAD_PAGE_URL through BrowserLauncher, not through
                // the context.
                BrowserLauncher.getInstance().openUrl(AppBridge.DOWNLOAD_PAGE_URL);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setColor(color);
                textPaint.setUnderlineText(true);
            }
        }, new StringBuilder(getString(R.string.playmods_dlg_ad_action_not_support_content_8)).append(DOWNLOAD_PAGE_URL));
        // The whole styled text is set as the dialog title, with a single OK button set through
        // setThirdRes.
        new NoticeDialog.Builder(context).setTitle(spannableStringBuilder).setThirdRes(R.string.playmods_text_ok).build();
    }

    @Override
    public Uri getFileUri(Context context, File file) {
        // Delegates to PermissionHelper.getImageUri with the same context and file.
        return PermissionHelper.getImageUri(context, file);
    }

    @Override
    public void showCpuNotSupportedNotice(Context context, final Runnable runnable) {
        new NoticeDialog.Builder(context).setMessageRes(R.string.playmods_dlg_notice_cpu_not_support).setConfirmListener(new ItemClickListener<BaseAlertDialog>() {
            @Override
            public void onItemClick(View view, BaseAlertDialog baseAlertDialog) {
                // The runnable is run only from the confirm listener set here.
                runnable.run();
            }
        }).build();
    }

    @Override
    public Class getMainActivityClass() {
        // The main activity class returned is InitActivity.
        return InitActivity.class;
    }

    @Override
    public void showMessageDialog(Context context, CharSequence charSequence) {
        // Delegates to the three-argument overload below.
        showMessageDialog(context, charSequence, true);
    }

    @Override
    public String getInviteActivityUrl() {
        String inviteActivityUrl = ConfigManager.getInstance().getInviteActivityUrl();
        // An empty or null config value falls back to a built-in fixed address.
        return TextUtils.isEmpty(inviteActivityUrl) ? "https://qn-resource.appstore.example/prd/html/inviteEvents.html" : inviteActivityUrl;
    }

    @Override
    public void showMessageDialog(Context context, CharSequence charSequence, boolean cancelable) {
        // Reuses a MessageDialog already tracked for this context, so repeated calls change one
        // dialog's text rather than create another. Otherwise a new dialog is made.
        MessageDialog messageDialog = (MessageDialog) DialogManager.getInstance().findDialog(context, MessageDialog.class);
        if (messageDialog == null) {
            messageDialog = new MessageDialog(context);
        }
        // cancelable sets whether the dialog can be cancelled. The two-argument showMessageDialog always passes true.
        messageDialog.setCancelableFlag(cancelable);
        messageDialog.setText(charSequence);
        // Both the reused and the new dialog are passed to addDialog after their text is set.
        DialogManager.getInstance().addDialog(context, messageDialog);
    }

    @Override
    public String getMsgEnv() {
        return ConfigManager.getInstance().getMsgEnv();
    }

    @Override
    public void handleException(Context context, Exception exc) {
        // Only IOException shows a dialog. Any other exception is ignored.
        if (exc instanceof IOException) {
            new NoticeDialog.Builder(context).setMessageRes(R.string.playmods_dlg_azq_notice_content).setConfirmRes(R.string.playmods_dlg_azq_notice_close).setCancelRes(R.string.playmods_dlg_azq_notice_reboot).setConfirmListener(new ItemClickListener<BaseAlertDialog>() {
                @Override
                public void onItemClick(View view, BaseAlertDialog baseAlertDialog) {
                    // The confirm button starts WakeupActivity from the application context rather
                    // than the caller's context.
                    ActivityLauncher.startActivity(LibApplication.instance, new Intent(LibApplication.instance, WakeupActivity.class));
                }
            }).build();
        }
    }

    @Override
    public PackageInfo getPackageInfo(String packageName) {
        try {
            // Flags 0 request the basic PackageInfo only.
            return getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            // Any failure, including an unknown package, yields an empty PackageInfo rather than
            // null, so callers must check its fields.
            return new PackageInfo();
        }
    }

    @Override
    public void showAdThenRun(AdType2 adType2, ActionSource actionSource, Object[] objArr, final Runnable runnable) {
        final DownloadFileBean downloadFileBean;
        // Cleared first so a bean stored by an earlier call is not read by this call's
        // setPlacement callback.
        DownloadFloatingManager.getInstance().setCurrentBean(null);
        if (AdType2.APK_DOWN.equals(adType2)) {
            DownloadFileBean downloadFileBean2 = null;
            // Only for APK_DOWN. The last DownloadFileBean in objArr wins, and other types are
            // ignored.
            for (Object obj : objArr) {
                if (obj instanceof DownloadFileBean) {
                    downloadFileBean2 = (DownloadFileBean) obj;
                }
            }
            downloadFileBean = downloadFileBean2;
        } else {
            downloadFileBean = null;
        }
        // The ad is requested unless the type is APK_DOWN with a bean that is neither mustShowAd
        // nor unlocked by AdConfigManager. Example: APK_DOWN with a bean that has mustShowAd false
        // and isDownloadUnlocked false skips the ad and goes to the code after this block.
        if (!AdType2.APK_DOWN.equals(adType2) || downloadFileBean == null || downloadFileBean.mustShowAd || AdConfigManager.getInstance().isDownloadUnlocked(downloadFileBean)) {
            // Stored only for owner beans. setPlacement reads it back to decide on the toast.
            if (downloadFileBean != null && downloadFileBean.isOwner()) {
                DownloadFloatingManager.getInstance().setCurrentBean(downloadFileBean);
            }
            AudienceApp.requestAd(this, adType2, actionSource, new RewardCallback() {
                @Override
                public void onStart() {
                    // The runnable is called from onStart, setPlacement and onClose. onSuccess
                    // does nothing, and onFailure only closes the rewarded ad without calling it.
                    runnable.run();
                }

                @Override
                public void setPlacement(AdType2 adType2) {
                    runnable.run();
                    DownloadFileBean currentBean = DownloadFloatingManager.getInstance().getCurrentBean();
                    // The toast needs a stored owner bean and an APK_DOWN type as reported by the
                    // callback, not the type passed to this method.
                    if (currentBean != null && currentBean.isOwner() && AdType2.APK_DOWN.equals(adType2)) {
                        ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_goto_ad_by_down);
                    }
                }

                @Override
                public void onSuccess() {
                }

                @Override
                public void onClose() {
                    runnable.run();
                }

                @Override
                public void onFailure() {
                    // Routed through LibApplication.instance, which here posts
                    // CloseRewardedVideoAdEvent.
                    LibApplication.instance.closeRewardedVideoAd();
                }
            });
            return;
        }
        // Reached only for APK_DOWN with a bean that skips the ad. Owner beans also open the
        // download manager before the runnable runs once.
        if (downloadFileBean.isOwner()) {
            ManagerModuleUtils.openDownloadManager(LibApplication.instance);
        }
        runnable.run();
    }

    @Override
    public String getPushToken() {
        // Read from the stored settings config. No token is requested here.
        return SettingConfigHelper.getInstance().getConfig().pushToken;
    }

    @Override
    public void openArticleCategories(Context context) {
        ArticleCategoryPagerFragment.show(context);
    }

    @Override
    public void openArticleDetail(Context context, String articleId, String title) {
        ArticleDetailFragment.startWithId(context, articleId, title);
    }

    @Override
    public long getInstallTime() {
        // Returns the subscriptionExpire field that reportProgress and saveLastPlayTime write.
        return ((UserInfoBean) UserCache.getInstance().getUserInfo()).subscriptionExpire;
    }

    @Override
    public void openArticleCategory(Context context, String categoryId, String categoryName) {
        ArticleListFragment.startCategory(context, categoryId, categoryName);
    }

    @Override
    public View createTkDownloadButton(LayoutInflater layoutInflater, GameInfo gameInfo, Toggle toggle, ContextActionHandler<GameInfo> contextActionHandler) {
        // Inflated with a null parent, so the root's layout parameters from XML are not applied,
        // unlike createDownloadItemView.
        TkDownloadBtn tkDownloadBtn = (TkDownloadBtn) layoutInflater.inflate(net.pro.playmods.R.layout.tk_main_down_btn_layout, null);
        tkDownloadBtn.setOnTKDownBtnClickAction(toggle);
        tkDownloadBtn.setOnDownAction(contextActionHandler);
        // The game info is set after both actions are attached.
        tkDownloadBtn.setGameInfoBean(gameInfo);
        return tkDownloadBtn;
    }

    @Override
    public void openTorsanorPage(Context context) {
        TorsanorFragment.start(context);
    }

    @Override
    public String getUserToken() {
        return UserCache.getInstance().getToken();
    }

    @Override
    public void openTorsanorRecords(Context context) {
        TorsanorRecordsFragment.start(context);
    }

    @Override
    public String getSubscriptTitle(int gameId) {
        return ConfigManager.getInstance().getSubscriptTitle(gameId);
    }

    @Override
    public void openCameraSelect(Activity activity, String path, int requestCode) {
        ManagerModuleUtils.openCameraSelect(activity, path, requestCode);
    }

    @Override
    public void openCommentInfo(Context context, String commentId, boolean reply, boolean isGame) {
        CommentInfoFragment.startCommentInfo(context, commentId, reply, isGame);
    }

    @Override
    public String getAndroidId() {
        try {
            // Any Throwable, not only exceptions, is printed and turned into an empty string.
            return SettingConfigHelper.getInstance().getAndroidId();
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
    }

    @Override
    public void openDonateRanking(Context context, int tabIndex) {
        DonateRankingFragment.openRanking(context, tabIndex);
    }

    @Override
    public String getCurrentUserId() {
        return UserCache.getInstance().getUserId();
    }

    @Override
    public void openAppFeedback(Context context) {
        AppFeedbackFragment.startFeedback(context);
    }

    @Override
    public int getClientVersionCode() {
        // A fixed literal, not read from the package manager.
        return 2024090509;
    }

    @Override
    public void bindView(Object entity, View view) {
    }

    @Override
    public void openFeedbackDetail(Context context, String id) {
        FeedbackRespDetailFragment.launch(context, id);
    }

    @Override
    public String getClientVersionName() {
        // A fixed literal, like getClientVersionCode.
        return "2.6.12";
    }

    @Override
    public void openGameCategories(Context context) {
        GameCategoryInfoFragment.startGameCategory(context);
    }

    @Override
    public void startLogin(Context context) {
        LoginFragment.startLogin(context);
    }

    @Override
    public void openGameCategoryPager(Context context, AdBean adBean) {
        GameCategoryPagerFragment.startCategoryPager(context, adBean);
    }

    @Override
    public void showToastAndLogin(Context context, String message) {
        ToastUtils.getInstance().showLongToast(message);
        // The toast is shown before the login page starts, and the message is shown as given.
        LoginFragment.startLogin(context);
    }

    @Override
    public void showDialogFragment(FragmentActivity fragmentActivity) {
    }

    @Override
    public void openGameDetail(Context context, String gameId) {
        // gameId is already a String. String.valueOf turns a null into the text "null" rather than
        // passing null on.
        PageLauncher.openDetail(context, String.valueOf(gameId));
    }

    @Override
    public void openHomeTab(Context context) {
        // Tab index 0. openVirtualSpaceTab uses 2, and applyLanguage also reopens tab 0.
        MainFragment.startWithTab(context, 0);
    }

    @Override
    public void openPublisherAdFromDiscover(Context context, String objId, String name, String ifid, boolean isFromDiscover) {
        GamePublisherFragment.openPublisherAdFromDiscover(context, objId, name, ifid, isFromDiscover);
    }

    @Override
    public void removeDownloadListener(DownloadListener downloadListener) {
        DownloadManager.getInstance().remove(downloadListener);
    }

    @Override
    public void openMiniGames(Context context) {
        MiniGamePagerFragment.launch(context);
    }

    @Override
    public void openGameSearch(Context context) {
        GameSearchFragment.openSearch(context);
    }

    @Override
    public void removeObserver(StateListener stateListener) {
        // Undoes addObserver on the same UserCache.
        UserCache.getInstance().remove(stateListener);
    }

    @Override
    public void openRegisterWithInviteCode(Context context, String inviteCode) throws NoSuchMethodException {
        RegisterFragment.k9(context, inviteCode);
    }

    @Override
    public void openTopicDetail(Context context, AdBean adBean) {
        // Only the id, title and discover flag are copied from the AdBean. Other CompilationsItem
        // fields keep their defaults.
        CompilationsItem compilationsItem = new CompilationsItem();
        compilationsItem.id = adBean.objId;
        compilationsItem.title = adBean.name;
        compilationsItem.isFromDiscover = adBean.isFromDiscover;
        GameTopicDetailFragment.open(context, compilationsItem);
    }

    @Override
    public void openShareDialog(Context context, String document, String url, String image) {
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        // A fixed suffix is appended after a full-width vertical bar.
        shareInfoBean.shareDocument = document + "｜appstore.example";
        shareInfoBean.shareUrl = url;
        shareInfoBean.shareImage = image;
        ShareDialog.shareWithRender(context, shareInfoBean);
    }

    @Override
    public void openGameTopicList(Context context, String title) {
        GameTopicListFragment.start(context, title);
    }

    @Override
    public PlacementAd createAdapter(AdType2 adType2) {
        // Returns null when isFirstLaunch returns true or AudienceApp has no instance yet, so
        // callers must handle a null adapter.
        if (isFirstLaunch()) {
            return null;
        }
        if (AudienceApp.instance == null) {
            return null;
        }
        return AudienceApp.instance.createPlacementAd(adType2);
    }

    /**
     * Fetches an invite code and opens the share dialog with it. The share is built only in
     * onSuccess, and only when the response still carries data.
     */
    @Override
    public void shareInviteCode(final Context context) {
        ApiRequest<InviteBean> inviteCodeRequest = new InviteCodeRequest();
        inviteCodeRequest.withCallback(new CallbackDispatcher<InviteBean>() {
            @Override
            public void onFailure(EntityResponseBean<InviteBean> entityResponseBean) {
                // Only the dispatcher's default failure handling runs. No dialog opens.
                super.onFailure(entityResponseBean);
            }

            @Override
            public void onSuccess(EntityResponseBean<InviteBean> entityResponseBean) {
                super.onSuccess(entityResponseBean);
                if (entityResponseBean != null && entityResponseBean.data != null) {
                    // The invite link is the fixed base address with the code appended as the
                    // invite parameter.
                    String str = "https://qn-resource.appstore.example/prd/html/invite/index.html?invite=" + entityResponseBean.data.code;
                    String format = StringUtils.getString(R.string.playmods_260_txt_share_invite_code, entityResponseBean.data.code);
                    // A CRLF is appended so the URL text starts on its own line in the shared
                    // document.
                    String str2 = format + "\r\n";
                    ShareInfoBean shareInfoBean = new ShareInfoBean();
                    shareInfoBean.shareDocument = str2;
                    shareInfoBean.shareUrl = StringUtils.getString(R.string.playmods_260_txt_share_invite_url, str);
                    // No image is shared. The empty string is set explicitly.
                    shareInfoBean.shareImage = "";
                    // The shareKey is the text of the invitation-code-copied string resource.
                    shareInfoBean.shareKey = AppBridge.this.getString(R.string.playmods_text_invitation_code_copied);
                    ShareDialog.shareWithRender(context, shareInfoBean);
                }
            }
        });
        // The callback is attached before execute, so the response is never delivered without it.
        inviteCodeRequest.execute();
    }

    @Override
    public void openAccount(Context context) {
        // Opens the GooglePayFragment default entry with only the context.
        GooglePayFragment.startGooglePay(context);
    }

    @Override
    public void cancelNotification(String key) {
        if (!TextUtils.isEmpty(key)) {
            // The notification id is key.hashCode(), so two keys with equal hashes address the
            // same notification.
            NotificationHelper.getInstance().cancelNotification(key.hashCode());
        }
    }

    @Override
    public void shareToPlatform(Activity activity, String title, String content, String url, String image) {
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        // Title and content are joined with a single newline. Unlike openShareDialog, no suffix is
        // added.
        shareInfoBean.shareDocument = title + "\n" + content;
        shareInfoBean.shareUrl = url;
        shareInfoBean.shareImage = image;
        ShareDialog.shareWithRender(activity, shareInfoBean);
    }

    @Override
    public void openTaskCenter(Context context, int i) {
        // The integer is passed through unchanged as the type.
        GooglePayFragment.startGooglePayWithType(context, i);
    }

    @Override
    public void applyLanguage(String language) {
        // The new language is stored in settings first, then pushed to FCM.
        SettingConfigHelper.getInstance().setLanguage(language);
        FCMApp.setLanguage(language);
        // Clears the cached feedback types and re-initialises TkToolHelper with the application.
        FeedbackCache.getInstance().clearFeedbackTypes();
        TkToolHelper.getInstance().init(this);
        // Countries are reloaded for the new language.
        CountryCache.getInstance().loadCountries(language);
        // The main page reopens on tab 0, started from the application context.
        MainFragment.startWithTab(this, 0);
        // Both cached language fields in the virtual config are set to null.
        VirtualConfigCache.getInstance().getConfig().languageData = null;
        VirtualConfigCache.getInstance().getConfig().languageExtra = null;
        // The VSRunFilter engine is released last, after every other step.
        VSRunFilter.releaseEngine();
    }

    @Override
    public void openVirtualSpaceTab(Context context) {
        MainFragment.startWithTab(context, 2);
    }

    @Override
    public void openLinkInBrowser(Context context, String str) {
        // Same call as openLinkInApp, with 8 instead of 7.
        GooglePayFragment.startGooglePayForPackage(context, 8, str);
    }

    @Override
    public void openWebPage(Context context, String str, String str2) {
    }

    @Override
    public Context getTopActivityContext(Context context) {
        return null;
    }

    @Override
    public String getOpenPageNames() {
        return null;
    }
}
