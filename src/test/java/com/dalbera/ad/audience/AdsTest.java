package com.dalbera.ad.audience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.impl.StandInAdActivity;
import com.dalbera.android.app.InitActivity;
import com.dalbera.android.bean.home.HomeItemBean;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.plugin.virtual_space.ui.receiver.VSPackageReceiver;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ad.banner.BannerAdPresenter;
import ad.banner.BannerListenerAdapter;
import ad.banner.LoadCallback;
import ad.banner.ShowAdRunnable;
import ad.base.ActionSource;
import ad.base.AdPlatform;
import ad.base.AdType2;
import ad.base.listener.AdViewListenerAdapter;
import ad.config.GameConfig;
import ad.dialog.WatchVideoDialog;
import app.ad.callback.RewardCallback;
import app.ad.interstitial2.InterstitialAdPresenter;
import app.ad.rewarded.RewardedVideoFragment;
import app.activity.launch.ActivityLauncher;
import app.ad.view.AdPresenter;
import app.brarivex.ui.BrariVexWebViewFragment;
import app.aspect.TaskExecutor;
import app.base.presenter.ViewBinder;
import app.download.core.DownloadHelper;
import app.download.core.DownloadStartRunnable;
import app.home.Screens;
import app.home.fragment.HomeFragment;
import app.main.ui.MainFragment;
import app.ui.holder.MainFragmentHolder;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ad config comes from the server at the start; banner, native, MREC, app-open,
 * interstitial and rewarded ads load and show the stand-in SDK's placeholder; the watch-video
 * dialog lets its download go after a rewarded ad. The main screen's interactive ad shows its icon
 * after an upward swipe, and a tap opens its page. A banner loader's show event reaches the
 * presenter's listener as onAdHidden. A rewarded ad that plays longer than five seconds is
 * reported shown, and only that.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
        // The app makes its ads on a worker thread at its start, before it registers the engine's
        // package receiver: until then AudienceApp.instance is the one of an earlier test's app.
        Screens.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(receiver -> receiver.getBroadcastReceiver() instanceof VSPackageReceiver));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A mod whose download asks the user to watch a video first. */
    private static DownloadFileBean modAskingForAVideo() {
        DownloadFileBean mod = new DownloadFileBean();
        mod.gameId = "7";
        mod.ext.cooperateType = -1;
        mod.ext.downloadType = 1;
        mod.ext.appType = GameInfo.TYPE_MOD;
        return mod;
    }

    @Test
    public void everyKindOfAdShowsItsPlaceholder() throws Exception {
        Robolectric.buildActivity(InitActivity.class).setup();
        await(() -> AudienceApp.instance.isAdAvailable(AdType2.BANNER));
        assertEquals("banner-unit", AudienceApp.instance.primaryAd.app.createHelper(AdType2.BANNER).id);
        // The splash ends on its own and opens the main screen's home tab, where the ads below show
        // (opening a main screen finishes the pages before it, so the test waits for this one).
        Screens.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // An ad config that an earlier start fetched is kept by AdConfigManager, a singleton, and
        // then the splash shows its app-open ad first; closing the ad ends the splash as well.
        if (StandInAdActivity.class.getName().equals(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName())) {
            closeFullscreenAd();
            Screens.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        }
        Intent opened = next();
        assertEquals(MainFragment.class.getName(), opened.getStringExtra(ActivityLauncher.F_CLASS));
        Activity activity = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
        MainFragment main = (MainFragment) ((BaseActivity) activity).fragment;
        Handler handler = new Handler(Looper.getMainLooper());

        // The native ad of the home screen, as HomeFragment builds it.
        FrameLayout nativeAd = new FrameLayout(activity);
        new AdPresenter().setActivity(activity).setHandler(handler).setAdType(AdType2.NATIVE_OPEN)
                .setCallback(new AdViewListenerAdapter() {
                    @Override
                    public void onViewAttached(View view) {
                        nativeAd.addView(view);
                    }
                }).build();
        await(() -> showsAd(nativeAd));
        assertEquals("Ad", ((TextView) nativeAd.findViewById(com.dalbera.ad.applovin.R.id.fragment_manual_native_ad_item_name)).getText().toString());

        // The MREC the app builds for its placement.
        FrameLayout mrec = new FrameLayout(activity);
        ((InterstitialAdPresenter) LibApplication.instance.createAdapter(AdType2.GAME_DOWN_MREC))
                .withActivity(activity).withHandler(handler).withConfig(AdType2.GAME_DOWN_MREC)
                .withViewCallback(new ViewBinder() {
                    @Override
                    public void bindView(View view) {
                        mrec.addView(view);
                    }

                    @Override
                    public void refresh() {
                    }
                }).build();
        await(() -> showsAd(mrec));

        // An interstitial after an action: its page shows the ad and closes with it.
        boolean[] ran = new boolean[1];
        LibApplication.instance.showAdThenRun(AdType2.INTERSTITIAL, ActionSource.None, new Object[0], () -> ran[0] = true);
        Activity page = openStartedPage();
        closeFullscreenAd();
        await(page::isFinishing);
        assertTrue(ran[0]);

        // A mod's download asks to watch a video: the dialog shows its native ad, and after the
        // rewarded ad the download goes on.
        DownloadFileBean mod = modAskingForAVideo();
        boolean[] done = new boolean[1];
        new DownloadStartRunnable(DownloadHelper.getInstance(), activity, mod, () -> done[0] = true).run();
        WatchVideoDialog dialog = (WatchVideoDialog) ShadowDialog.getLatestDialog();
        await(() -> showsAd(dialog.binding.adContent));
        dialog.binding.sure.performClick();
        openStartedPage();
        closeFullscreenAd();
        await(() -> done[0] && !mod.needAD);

        // The home screen's banner ad: the row that the home feed puts after its third section.
        await(() -> main.currentFragment instanceof HomeFragment && bannerRow((HomeFragment) main.currentFragment) >= 0);
        HomeFragment home = (HomeFragment) main.currentFragment;
        // The list's header comes before the feed's rows.
        home.recyclerView.scrollToPosition(home.recyclerView.getAdapter().getItemCount() - home.getItems().size() + bannerRow(home));
        Screens.until(() -> showsAd(home.recyclerView));
        Screens.drawn("home-banner-ad", home.rootView, home.recyclerView);

        // The splash's app-open ad at the next start (the first start fetched the ad config): it
        // shows over the splash, and its close leads to the main screen.
        ActivityController<InitActivity> splash = Robolectric.buildActivity(InitActivity.class).setup();
        closeFullscreenAd();
        await(() -> splash.get().isFinishing());
        assertEquals(MainFragment.class.getName(), next().getStringExtra(ActivityLauncher.F_CLASS));
    }

    @Test
    public void beforeTheAdConfigArrivesTheAppsOwnAdListServes() throws Exception {
        // The ad app as a start leaves it until the server's ad config arrives (none fetched or
        // kept): the empty config of AppLovinAdApp.onCreate, so its ads come from the asset
        // applovin_adinfo.json.
        AudienceApp.instance.loadAd(AdPlatform.APPLOVIN, new GameConfig());
        MainFragment.startWithTab(LibApplication.instance, MainFragment.J);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, next()).setup().visible().get();
        DownloadFileBean mod = new DownloadFileBean();
        mod.gameId = "7";
        mod.ext.appType = GameInfo.TYPE_MOD;
        new DownloadStartRunnable(DownloadHelper.getInstance(), host, mod, () -> { }).run();
        WatchVideoDialog dialog = (WatchVideoDialog) ShadowDialog.getLatestDialog();
        await(() -> showsAd(dialog.binding.adContent));
        Screens.drawn("watch-video-ad-before-config", dialog.getWindow().getDecorView(), dialog.binding.adContent, dialog.binding.sure);
    }

    @Test
    public void anUpwardSwipeShowsTheInteractiveAdWhoseTapOpensItsPage() throws Exception {
        MainFragment.startWithTab(LibApplication.instance, MainFragment.J);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, next()).setup().visible().get();
        ImageView icon = ((MainFragmentHolder) ((MainFragment) host.fragment).binding).brariVex.rcfiBrariVex;
        long now = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 900, 0));
        host.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 200, 500, 0));
        Screens.until(() -> icon.isShown() && icon.getDrawable() != null);
        Screens.drawn("main-interactive-ad", host.getWindow().getDecorView(), icon);

        icon.performClick();
        BrariVexWebViewFragment page = (BrariVexWebViewFragment) ((BaseActivity) openStartedPage()).fragment;
        Screens.until(() -> ("https://games.example/spin?did=" + LibApplication.instance.getAdvertisingId())
                .equals(shadowOf(page.webView).getLastLoadedUrl()));
    }

    @Test
    public void theRewardedPageBackFromItsAdStartsNoSecondAd() throws Exception {
        MainFragment.startWithTab(LibApplication.instance, MainFragment.J);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, next()).setup().visible().get();
        DownloadFileBean mod = modAskingForAVideo();
        boolean[] done = new boolean[1];
        new DownloadStartRunnable(DownloadHelper.getInstance(), host, mod, () -> done[0] = true).run();
        ((WatchVideoDialog) ShadowDialog.getLatestDialog()).binding.sure.performClick();
        Intent intent = next();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> pageHost = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> page = Robolectric.buildActivity(pageHost, intent).setup();
        idle();
        // The ad covers the page; as the ad closes, the page comes back to the front.
        ActivityController<StandInAdActivity> ad = Robolectric.buildActivity(StandInAdActivity.class, next()).setup();
        page.pause().stop();
        ((ViewGroup) ((ViewGroup) ad.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        ad.pause();
        page.restart().start().resume();
        ad.stop().destroy();
        await(() -> done[0]);
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(10);
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aRewardedAdLongerThanFiveSecondsIsReportedShownOnly() throws Exception {
        StringBuilder heard = new StringBuilder();
        RewardedVideoFragment.start(LibApplication.instance, AdType2.APK_DOWN, AdPlatform.APPLOVIN, "video-unit", new RewardCallback() {
            public void onStart() { }
            public void setPlacement(AdType2 placement) { }
            public void onSuccess() { heard.append("shown "); }
            public void onClose() { }
            public void onFailure() { heard.append("closed "); }
        });
        Intent intent = next();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> pageHost = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> page = Robolectric.buildActivity(pageHost, intent).setup();
        idle();
        Robolectric.buildActivity(StandInAdActivity.class, next()).setup();
        page.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("shown ", heard.toString());
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void aBannerLoadersShowEventReachesTheListenerAsHidden() {
        View[] hidden = new View[1];
        BannerAdPresenter presenter = new BannerAdPresenter().setHandler(new Handler(Looper.getMainLooper()))
                .setPosition(AdType2.BANNER).setListener(new BannerListenerAdapter() {
                    @Override
                    public void onAdHidden(View view) {
                        hidden[0] = view;
                    }
                });
        View adView = new View(RuntimeEnvironment.getApplication());
        new LoadCallback(new ShowAdRunnable(presenter, null, null, null, null, 0, 1)).onShow(null, adView);
        idle();
        assertEquals(adView, hidden[0]);
    }

    private static int bannerRow(HomeFragment home) {
        for (int i = 0; i < home.getItems().size(); i++) {
            if (home.getItems().get(i).getViewType() == HomeItemBean.TYPE_HOME_BANNER) {
                return i;
            }
        }
        return -1;
    }

    private static Activity openStartedPage() throws Exception {
        Intent intent = next();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> host = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(host, intent).setup().get();
        idle();
        return page;
    }

    /** The stand-in SDK's full-screen ad that was started: it shows the placeholder, then is closed. */
    private static void closeFullscreenAd() throws Exception {
        Intent intent = next();
        assertEquals(StandInAdActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<StandInAdActivity> ad = Robolectric.buildActivity(StandInAdActivity.class, intent).setup();
        ViewGroup root = (ViewGroup) ((ViewGroup) ad.get().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(showsAd(root));
        root.getChildAt(1).performClick();
        assertTrue(ad.get().isFinishing());
        ad.pause().stop().destroy();
        idle();
    }

    private static Intent next() throws Exception {
        Intent[] found = new Intent[1];
        await(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Whether the view shows the stand-in's placeholder: a TextView reading "Ad". */
    private static boolean showsAd(View view) {
        if (view instanceof TextView) {
            return "Ad".contentEquals(((TextView) view).getText()) && view.getParent() != null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsAd(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            idle();
            Thread.sleep(10);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }
}
