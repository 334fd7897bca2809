package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.android.bean.home.HomeItemBean;
import com.dalbera.android.widget.game.home.GameHomeRecommendLayout;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.widget.text.LeftCompoundItemView;

import net.pro.playmods.R;

import app.activity.launch.ActivityLauncher;
import app.aspect.TaskExecutor;
import app.game.detail.GameDetailPagerFragment;
import app.home.Screens;
import app.main.ui.MainFragment;
import app.misc.AdShowLimiter;
import app.ui.holder.HomeHeaderItemHolder;
import server.ApiServer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home tab shows the server's feed: the banner carousel, the icon buttons, a row of games
 * and the donation ranking, or a section of eight games on cards; without an answer it offers to retry.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theHomeTabShowsTheFeedFromTheServer() throws Exception {
        MainFragment.startWithTab(LibApplication.instance, MainFragment.J);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
        MainFragment main = (MainFragment) host.fragment;
        Screens.until(() -> main.currentFragment instanceof HomeFragment
                && item((HomeFragment) main.currentFragment, HomeItemBean.TYPE_DONATION_RANKING) != null);
        HomeFragment home = (HomeFragment) main.currentFragment;

        assertEquals("Sky Racer", item(home, HomeItemBean.TYPE_IMAGE_CAROUSE).homeImageCarouselList.get(0).name);
        assertEquals(4, item(home, HomeItemBean.TYPE_4BTN_LIST).home4btnList.size());
        GameDiscoverItemBean games = item(home, HomeItemBean.TYPE_GAME_LIST);
        assertEquals("New games", games.name);
        assertEquals("Deep Dungeon", games.gameItemList.get(2).getGame().name);
        assertEquals("Mira", item(home, HomeItemBean.TYPE_DONATION_RANKING).monthRankingList.get(0).nickName);

        Screens.until(() -> Screens.find(home.rootView, "Deep Dungeon") != null);
        Screens.drawn("home", host.getWindow().getDecorView(), home.rootView.findViewById(R.id.fragment_home_item_image_carousel_pager),
                Screens.find(home.rootView, "Pre-register"), Screens.find(home.rootView, "Mini games"), Screens.find(home.rootView, "Deep Dungeon"));
        Screens.drawn("home", host.getWindow().getDecorView(), Screens.pictures(home.rootView));
        // Down the feed, the donation card's two columns, each with its donors' avatars.
        home.layoutManager.scrollToPositionWithOffset(home.recyclerView.getAdapter().getItemCount() - home.getItems().size()
                + home.getItems().indexOf(item(home, HomeItemBean.TYPE_DONATION_RANKING)), 0);
        Screens.until(() -> Screens.find(home.rootView, "All time") != null);
        for (String column : new String[]{"This month", "All time"}) {
            View[] pictures = Screens.pictures((View) Screens.find(home.rootView, column).getParent());
            Screens.drawn("home-donate", (View) Screens.find(home.rootView, column).getParent().getParent(), pictures);
            Screens.notStretched("home-donate", pictures);
        }
    }

    @Test
    public void aSectionOfEightGamesShowsEachOnACard() throws Exception {
        JSONArray games = new JSONArray();
        for (int i = 1; i <= 8; i++) {
            games.add(JSON.parse("{\"game\":{\"id\":" + (700 + i) + ",\"name\":\"Pick " + i + "\"}}"));
        }
        server.keep("game/info/index", JSON.parse("{\"list\":[{\"id\":\"23\",\"name\":\"Editors' picks\",\"style\":\"style_1\","
                + "\"gameItemList\":" + games + "}]}"));
        MainFragment.startWithTab(LibApplication.instance, MainFragment.J);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
        MainFragment main = (MainFragment) host.fragment;
        Screens.until(() -> main.currentFragment instanceof HomeFragment && Screens.find(main.currentFragment.rootView, "Pick 8") != null);
        View home = main.currentFragment.rootView;
        Screens.drawn("home-eight-games", host.getWindow().getDecorView(), Screens.find(home, "Pick 1"), Screens.find(home, "Pick 8"));
    }

    @Test
    public void aRefreshShowsTheNewBannerAndButtons() throws Exception {
        JSONArray buttons = (JSONArray) server.data("icon/area/home-icon-btn");
        server.keep("icon/area/home-icon-btn", new JSONArray(buttons.subList(0, 3)));
        MainFragment.startWithTab(LibApplication.instance, MainFragment.J);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
        MainFragment main = (MainFragment) host.fragment;
        Screens.until(() -> main.currentFragment instanceof HomeFragment
                && Screens.shows(main.currentFragment.rootView, "Topics"));
        HomeFragment home = (HomeFragment) main.currentFragment;
        assertFalse(Screens.shows(home.rootView, "Mini games"));

        server.keep("icon/area/home-icon-btn", buttons);
        server.keep("content/ad/home-banner", JSON.parse("[{\"id\":\"12\",\"name\":\"Deep Dungeon\",\"type\":\"game_detail\",\"objId\":\"103\"}]"));
        home.refreshData();
        Screens.until(() -> item(home, HomeItemBean.TYPE_IMAGE_CAROUSE) != null
                && "Deep Dungeon".equals(item(home, HomeItemBean.TYPE_IMAGE_CAROUSE).homeImageCarouselList.get(0).name));
        Screens.until(() -> Screens.shows(home.rootView, "Mini games"));
        TaskExecutor.clearClickRecords();
        home.rootView.findViewById(R.id.fragment_home_item_image_carousel_pager)
                .findViewById(R.id.fragment_home_item_card_image_carousel_item_cover).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetailPagerFragment.class.getName(), detail.getStringExtra(ActivityLauncher.F_CLASS));
        assertEquals("103", detail.getStringExtra(ActivityLauncher.ID_FIELD));
    }

    @Test
    public void aFeedTheServerCannotGiveShowsTheRetryState() throws Exception {
        server.stop();
        server = null;
        MainFragment.startWithTab(LibApplication.instance, MainFragment.J);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
        MainFragment main = (MainFragment) host.fragment;
        Screens.until(() -> main.currentFragment instanceof HomeFragment
                && Screens.shows(main.currentFragment.rootView, "Loading failed. Tap to retry."));
        assertTrue(((HomeFragment) main.currentFragment).getItems().isEmpty());
    }

    @Test
    public void aRefreshWithMoreAdsShowsTheHeaderTabsAgain() throws Exception {
        ActivityLauncher.startWithIntent(LibApplication.instance, HomeHeaderFragment.class, new Intent());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
        HomeHeaderFragment header = (HomeHeaderFragment) host.fragment;
        for (int i = 0; i < 2; i++) {
            new HomeHeaderItemHolder().inflate(host.getLayoutInflater(), R.layout.fragment_home_header_4_btn_item, header.binding.tabLayout);
        }
        AdBean ad = new AdBean();
        // No ads hides the row, one ad hides the second tab, then two ads come.
        for (List<AdBean> ads : Arrays.asList(Collections.<AdBean>emptyList(), Collections.singletonList(ad), Arrays.asList(ad, ad))) {
            header.showAds(ads);
            header.refreshData();
        }
        assertEquals(View.VISIBLE, header.binding.tabLayout.getVisibility());
        assertEquals(View.VISIBLE, header.binding.tabLayout.getChildAt(1).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        Screens.drawn("home-header", host.getWindow().getDecorView(), header.binding.viewPager.root);
    }

    @Test
    public void aDailyAdShownTodayIsOfferedAgainTomorrow() throws Exception {
        AdBean ad = new AdBean();
        ad.id = "58";
        ad.showType = AdShowLimiter.SHOW_EVERYDAY_ONE;
        ad.currentTime = 1700000000000L;
        AdShowLimiter.getInstance().recordShown(ad);
        assertNull(nextStartLimiter().pickAd(Collections.singletonList(ad)));
        ad.currentTime += 24 * 60 * 60 * 1000L;
        assertSame(ad, nextStartLimiter().pickAd(Collections.singletonList(ad)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRecommendLayoutPaintsItsBackgroundOverItsWholeSize() throws Exception {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        root.addView(new GameHomeRecommendLayout(RuntimeEnvironment.getApplication(), null));
        // Laid out, then grown taller, as when its content comes in.
        for (int height : new int[]{120, 240}) {
            root.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 300, height);
            Bitmap screen = Bitmap.createBitmap(300, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screen));
            Screens.drawn("game-home-recommend-" + height, root, root.getChildAt(0));
            assertEquals(0xff, Color.alpha(screen.getPixel(290, height - 10)));
        }
    }

    @Test
    public void anIconWithStartPaddingSitsRightBeforeItsText() throws Exception {
        LeftCompoundItemView item = new LeftCompoundItemView(RuntimeEnvironment.getApplication());
        ShapeDrawable icon = new ShapeDrawable();
        icon.setIntrinsicWidth(24);
        icon.setIntrinsicHeight(24);
        item.setCompoundDrawables(icon, null, null, null);
        item.setCompoundDrawablePadding(8);
        item.setPadding(20, 0, 0, 0);
        item.setText("Games");
        item.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        item.layout(0, 0, 300, 60);
        Screens.drawn("left-compound-item", item, item);
        assertEquals(icon.getBounds().left + 24 + 8, item.textX);
    }

    /** The limiter of a new start: it picks one ad per start, so the singleton is dropped. */
    private static AdShowLimiter nextStartLimiter() throws Exception {
        Field instance = AdShowLimiter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return AdShowLimiter.getInstance();
    }

    private static GameDiscoverItemBean item(HomeFragment home, int viewType) {
        for (BaseBean bean : home.getItems()) {
            if (bean.getViewType() == viewType) {
                return (GameDiscoverItemBean) bean;
            }
        }
        return null;
    }
}
