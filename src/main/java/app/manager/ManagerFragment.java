/*
 * Drives the manager tab: shows the user's avatar, name and premium status, a badge counting
 * updatable apps plus download URLs, the theme mode label and config-dependent rows, and sends
 * menu and row clicks to the presenter. initData registers the fragment with the download, user,
 * refresh, game-update and config observers, and onDestroy removes it from the same five; their
 * callbacks re-run the badge, user-info or config refresh. onUserInfoChanged binds the row click
 * listeners, which reach back through the static activity and presenter accessors. onCollectClick
 * hands its body to the login check aspect as a closure instead of running it directly.
 */
package app.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.aspect.LoginChecker;
import java.lang.annotation.Annotation;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.annotation.CheckLogin;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.plugin.user.bean.UserInfoBean;

import app.analytics.SettingConfigHelper;
import app.callback5.ConfigChangeListener;
import app.config3.ConfigManager;
import app.config3.ConfigObserver;
import app.download.ManagerPresenter;
import app.download.core.DownloadManager;
import app.drawable.target.CallbackTarget;
import app.misc.GameUpdateManager;
import app.msg.fragment.MsgCenterFragment;
import app.statistics.MyStatistics;
import app.ui.holder.FragmentManagerHolder;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.ImageLoader;
import app.util.TimeFormatter;
import app.util.ViewUtils;
import download.DownloadTaskView;
import user.cache.RefreshCache;
import user.cache.UserCache;

public class ManagerFragment extends BaseRefreshBindingFragment<ManagerPresenter, FragmentManagerHolder> implements DownloadTaskView, ConfigChangeListener {

    /**
     * Last theme mode shown; starting at -1 makes the first onCountResult with any other value set
     * the label, while a repeat of the current value is skipped.
     */
    private int themeMode = -1;

    // Static accessors for the click listeners declared in their own files.
    public static Activity hostActivity(ManagerFragment fragment) {
        return fragment.activity;
    }

    public static ManagerPresenter hostPresenter(ManagerFragment fragment) {
        return fragment.presenter;
    }

    /**
     * All six activity accessors return the same activity field, so a listener gets the same
     * Activity whichever one it calls.
     */
    public static Activity activityForSplash(ManagerFragment fragment) {
        return fragment.activity;
    }

    public static Activity ownerActivity(ManagerFragment fragment) {
        return fragment.activity;
    }

    public static Activity activityForSubscription(ManagerFragment fragment) {
        return fragment.activity;
    }

    public static Activity activityForLogin(ManagerFragment fragment) {
        return fragment.activity;
    }

    public static Activity activityForSettings(ManagerFragment fragment) {
        return fragment.activity;
    }

    /**
     * The badge shows updatable apps plus download URLs, e.g. 2 updates and 3 URLs show "5"; a
     * total of 0 hides it.
     */
    private void updateMessageBadge() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                int count = GameUpdateManager.getInstance().countUpdatableApps() + DownloadManager.getInstance().getUrlCount();
                if (count > 0) {
                    binding.apkManagerCount.setVisibility(View.VISIBLE);
                    binding.apkManagerCount.setText(String.valueOf(count));
                } else {
                    binding.apkManagerCount.setVisibility(View.GONE);
                }
            }
        };
        // On the main thread the update runs at once; from any other thread it goes through post
        // instead of touching the views from that thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    @Override
    public String getPageName() {
        return "ManagerFragment";
    }

    @Override
    public int getMenuId() {
        return net.pro.playmods.R.menu.menu_manager;
    }

    @Override
    public int getBackIcon() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // These five registrations must stay matched by the removals in onDestroy.
        DownloadManager.getInstance().add(this);
        UserCache.getInstance().add(this);
        RefreshCache.getInstance().add(this);
        GameUpdateManager.getInstance().add(this);
        ConfigObserver.getInstance().add(this);
        // Counts once at setup so the badge is right before any download or game callback arrives.
        updateMessageBadge();
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(com.dalbera.lib.R.string.playmods_text_manager_only_website)).append("\n");
        // The website address follows the label on a new line, coloured blue by the span.
        ViewUtils.appendSpan(builder, new ForegroundColorSpan(activity.getResources().getColor(net.pro.playmods.R.color.color_blue)), ConfigManager.getInstance().getWebsite());
        binding.website.setText(builder);
        binding.website.setOnClickListener(new OpenWebsiteListener(this));
        binding.themeMode.setOnClickListener(new CleanUpListener(this));
        actionBar.setBackgroundColor(Color.TRANSPARENT);
        binding.invitationIcon.setOnClickListener(new RefreshListener(this));
        // Applies the current config once so the archive and community rows are right before any
        // change callback.
        onConfigChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without these removals the observers would keep a reference to the destroyed fragment
        // and keep calling it.
        DownloadManager.getInstance().remove(this);
        GameUpdateManager.getInstance().remove(this);
        UserCache.getInstance().remove(this);
        RefreshCache.getInstance().remove(this);
        ConfigObserver.getInstance().remove(this);
    }

    @Override
    public void onDownloadFailed(DownloadFileBean downloadFileBean) {
        updateMessageBadge();
    }

    /**
     * Open and progress events leave the badge as it is; every other download callback recounts
     * it.
     */
    @Override
    public void onDownloadOpen(DownloadFileBean downloadFileBean) {
    }

    @Override
    public void onDownloadStart(DownloadFileBean downloadFileBean) {
        updateMessageBadge();
    }

    @Override
    public void onDownloadWait(DownloadFileBean downloadFileBean) {
        updateMessageBadge();
    }

    @Override
    public void onDownloadPaused(DownloadFileBean downloadFileBean) {
        updateMessageBadge();
    }

    @Override
    public void onDownloadCanceled(DownloadFileBean downloadFileBean) {
        updateMessageBadge();
    }

    @Override
    public void onDownloadEnd(DownloadFileBean downloadFileBean) {
        updateMessageBadge();
    }

    @Override
    public void onDownloadIde(DownloadFileBean downloadFileBean) {
        updateMessageBadge();
    }

    @Override
    public void onDownloadProgress(DownloadFileBean downloadFileBean) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // A NoSuchMethodException from openSettings is only printed, and the item still counts as
        // handled.
        if (net.pro.playmods.R.id.menu_setting == (id)) {
            try {
                presenter.openSettings();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            return true;
        } else if (net.pro.playmods.R.id.menu_msg == (id)) {
            MsgCenterFragment.startMsgCenter(activity);
            MyStatistics.statisticMsgClick();
            return true;
        }
        // Any other item id returns false so it falls through to default handling.
        return false;
    }

    @Override
    public void onCountResult(int countResult) {
        // An unchanged mode returns early, so repeated calls from onResume cost nothing.
        if (countResult == themeMode) {
            return;
        }
        themeMode = countResult;
        // 2 means follow the system and 0 normal; any other value, e.g. 1, shows the dark label.
        binding.themeModeStatus.setText(2 == countResult ? com.dalbera.lib.R.string.playmods_190_theme_follow_the_system : countResult == 0 ? com.dalbera.lib.R.string.playmods_190_theme_switch_normal : com.dalbera.lib.R.string.playmods_190_theme_switch_dark);
    }

    @Override
    public void onStateChanged(int stateChanged) {
        // State 1 reloads user info through the presenter; any other state redraws from the cached
        // user info right away.
        if (1 == stateChanged) {
            presenter.loadUserInfo();
        } else {
            onUserInfoChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the theme mode from settings on every resume, since it may have changed on
        // another page, and recounts the badge.
        onCountResult(SettingConfigHelper.getInstance().getConfig().themeMode);
        updateMessageBadge();
    }

    public void openHelpAndFeedback() {
        presenter.openHelpAndFeedback();
    }

    public void openOfficialCommunity() {
        presenter.openOfficialCommunity();
    }

    public void openAppManage() throws Throwable {
        presenter.openAppManage();
    }

    public void openGameTools() throws Throwable {
        presenter.openGameTools();
    }

    public void openAbout() throws Throwable {
        presenter.openAbout();
    }

    public void openAppClear() throws Throwable {
        // The app-clear action is the presenter's cache clearing.
        presenter.clearCache();
    }

    /**
     * Opens favorites; the login check aspect runs the body, openFavorites, through
     * ManagerActionInvoker.
     */
    @CheckLogin
    public void onCollectClick() throws Throwable {
        // The join point has this fragment as both this and target, with no arguments.
        JoinPoint joinPoint = Factory.makeJP(collectJoinPoint, this, this);
        // The closure state is {fragment, join point}, the order ManagerActionInvoker reads.
        ProceedingJoinPoint proceeding = new ManagerActionInvoker(new Object[] {this, joinPoint}).linkClosureAndJoinPoint(69648);
        // The annotation is looked up by reflection only on the first call and then kept in the
        // static field.
        Annotation annotation = collectCheckLogin;
        if (annotation == null) {
            annotation = ManagerFragment.class.getDeclaredMethod("onCollectClick").getAnnotation(CheckLogin.class);
            collectCheckLogin = annotation;
        }
        // The aspect decides whether the closure proceeds into openFavorites.
        LoginChecker.aspectOf().aroundCheckLogin(proceeding, (CheckLogin) annotation);
    }

    /** The body of onCollectClick: opens the favorites page. */
    public static final void openFavorites(ManagerFragment fragment, JoinPoint joinPoint) {
        fragment.presenter.openFavorites();
    }

    /**
     * Built once in the static initializer below and shared by every onCollectClick call.
     */
    private static JoinPoint.StaticPart collectJoinPoint;
    /**
     * Filled lazily by onCollectClick; null until the first call.
     */
    private static Annotation collectCheckLogin;

    static {
        Factory factory = new Factory("ManagerFragment.java", ManagerFragment.class);
        collectJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCollectClick", "com.dalbera.android.fragment.main.ManagerFragment", "", "", "java.lang.Throwable", "void"), 289);
    }

    public void onHeaderClick(View view) throws Throwable {
        // Asks UserCache about login, where the gift code and record listeners ask LibApplication.
        if (UserCache.getInstance().isLoggedIn()) {
            presenter.openUserInfo();
        } else {
            presenter.openLogin();
        }
    }

    @Override
    public void onUserInfoChanged() {
        // Resets to the default avatar first so an earlier picture is not left when signed out or
        // when there is no head icon.
        binding.userIcon.setImageResource(com.dalbera.lib.R.drawable.icon_user_avatar);
        UserInfoBean bean = UserCache.getInstance().getUserInfo();
        if (UserCache.getInstance().isLoggedIn()) {
            if (!TextUtils.isEmpty(bean.headIcon)) {
                // The view's tag holds the requested URL so the load callback can tell whether its
                // result is still wanted.
                binding.userIcon.setTag(bean.headIcon);
                new ImageLoader.ImageRequestBuilder().context(activity).model(bean.headIcon).circleCrop().placeholder(com.dalbera.lib.R.drawable.icon_user_avatar).
                    target(new CallbackTarget() {
                        @Override
                        public void onResult(int status, String tag, Drawable drawable) {
                            // A result that arrives after the activity has started finishing is
                            // dropped.
                            if (ViewUtils.isActivityFinishing(activity)) {
                                return;
                            }
                            // Applies the drawable only if the view has no tag or the tag matches
                            // this request, so a late result for an older URL does not replace a
                            // newer one.
                            if (binding.userIcon.getTag() == null || binding.userIcon.getTag().toString().equals(tag)) {
                                binding.userIcon.setImageDrawable(drawable);
                            }
                        }
                    }.setTag(bean.headIcon)).load();
            }
            if (TextUtils.isEmpty(bean.nickName)) {
                // An empty nickname falls back to the app name.
                binding.nickName.setText(com.bradaro.api.R.string.app_name);
            } else {
                binding.nickName.setText(bean.nickName);
            }
        } else {
            binding.nickName.setText(com.dalbera.lib.R.string.playmods_text_goto_login);
        }
        // The premium fields are read even when signed out, so getUserInfo must return a non-null
        // bean in that case too.
        boolean vipFlag = bean.vipFlag;
        long userVipTime = bean.subscriptionExpire;
        long vipTime = bean.deviceSubscriptionExpire;

        if (vipFlag) {
            binding.vipIcon.setVisibility(View.VISIBLE);
            binding.vipTitle.setText(com.dalbera.lib.R.string.playmods_200_text_playmods_premium);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(activity.getString(com.dalbera.lib.R.string.playmods_200_text_expire_date));
            // Signed in uses the account's expiry, signed out the device's; a value of 0 shows the
            // general premium text instead of a date.
            long time = UserCache.getInstance().isLoggedIn() ? userVipTime : vipTime;
            if (time != 0) {
                builder.append(TimeFormatter.formatDateSlashYmd(time));
                binding.vipDesc.setText(builder);
            } else {
                binding.vipDesc.setText(com.dalbera.lib.R.string.playmods_200_text_playmods_premium_desc);
            }
        } else {
            binding.vipTitle.setText(com.dalbera.lib.R.string.playmods_200_text_get_playmods_premium);
            binding.vipDesc.setText(com.dalbera.lib.R.string.playmods_200_text_playmods_premium_desc);
            binding.vipIcon.setVisibility(View.GONE);
        }
        // The test and mediation rows exist only in debug mode; otherwise they are hidden and get
        // no listener.
        if (LibApplication.instance.isDebugMode()) {
            binding.loginTest.setVisibility(View.VISIBLE);
            binding.loginTest.setOnClickListener(new OpenSettingsListener(this));
            binding.mediationDebugger.setVisibility(View.VISIBLE);
            binding.mediationDebugger.setOnClickListener(new ShowAdListener(this));
        } else {
            binding.loginTest.setVisibility(View.GONE);
            binding.mediationDebugger.setVisibility(View.GONE);
        }
        // New listeners are made on each call and replace the ones set before.
        binding.headerBg.setOnClickListener(new ViewClickListener(this));
        binding.clear.setOnClickListener(new RunActionListener(this));
        binding.apkManager.setOnClickListener(new AccountClickListener(this));
        binding.collect.setOnClickListener(new LoginClickListener(this));
        binding.helpAndFeedback.setOnClickListener(new ThemeClickListener(this));
        binding.officialCommunity.setOnClickListener(new SubscribeClickListener(this));
        binding.about.setOnClickListener(new CoinClickListener(this));
        binding.tocaNew.setOnClickListener(new RedeemClickListener(this));
        binding.space.setOnClickListener(new SelectItemClickListener(this));
        binding.torsanorRecord.setOnClickListener(new PremiumClickListener(this));
        binding.giftCode.setOnClickListener(new LoginToggleClickListener(this));
    }

    @Override
    public void onConfigChanged() {
        // The archive row shows only when the config has an archive, and the community row only
        // when association is enabled.
        binding.tocaNew.setVisibility(ConfigManager.getInstance().hasArchive() ? View.VISIBLE : View.GONE);
        if (ConfigManager.getInstance().isAssociationEnabled()) {
            binding.officialCommunity.setVisibility(View.VISIBLE);
        } else {
            binding.officialCommunity.setVisibility(View.GONE);
        }

    }

    @Override
    public void onInviteEnabledChanged(boolean invitationEnabled) {
        // A false value leaves the row as it is; only true shows it and binds its listener.
        if (invitationEnabled) {
            binding.bottomInvitation.setVisibility(View.VISIBLE);
            binding.bottomInvitation.setOnClickListener(new ExportDataListener(this));
        }
    }

    @Override
    public void onGameAction(GameInfoAndTagBean gameInfoAndTagBean, int action) {
        // Any game action recounts the badge, since updatable apps are part of the total.
        updateMessageBadge();
    }
}
