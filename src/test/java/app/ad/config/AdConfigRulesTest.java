package app.ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.bean.game.GameInfo;

import java.lang.reflect.Field;

import ad.base.ActionSource;
import ad.base.AdPlatform;
import ad.base.AdType2;
import ad.config.AdItem;
import app.ad.callback.AdDisplay;
import app.ad.core.AdHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad rules that the ads job rests on, with the config cached as the app keeps it: the daily cap
 * per platform and type, the interstitial frequency control of requestAd, and which downloads ask
 * for a rewarded ad first.
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigRulesTest {

    private static final String CONFIG = """
            {'gameIdJson': [%s], 'adConfig': {
              'ad_applovin': {'ad_json': [{'action_type': 'interstitial', 'type': 'interstitial', 'times': -1, 'id': 'i', 'enable': 1}]},
              'ad_mod': {'enable': 1}, 'small_app': {'size': 2048},
              'interstitial_config': [{'code': 'game_detail', 'times': 2}, {'code': 'clean', 'times': 0}]}}""";

    private SharedPreferences prefs;

    /** A fresh manager on this test's preferences (the singleton outlives the app of one test). */
    @Before
    @After
    public void freshManager() throws Exception {
        Field instance = AdConfigManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    private AdConfigManager load(String gameIds) {
        AdConfigManager manager = AdConfigManager.getInstance();
        prefs.edit().putString("ad_info", String.format(CONFIG, gameIds).replace('\'', '"')).commit();
        manager.loadConfig();
        return manager;
    }

    @Test
    public void dailyCapCountsTodaysImpressionsOnly() {
        AdConfigManager manager = AdConfigManager.getInstance();
        AdItem cap = new AdItem();
        cap.times = 0;
        assertFalse(manager.canShowAd(AdPlatform.APPLOVIN, AdType2.INTERSTITIAL, cap));
        cap.times = 2;
        manager.recordImpression(AdPlatform.APPLOVIN, AdType2.INTERSTITIAL);
        assertTrue(manager.canShowAd(AdPlatform.APPLOVIN, AdType2.INTERSTITIAL, cap));
        manager.recordImpression(AdPlatform.APPLOVIN, AdType2.INTERSTITIAL);
        assertFalse(manager.canShowAd(AdPlatform.APPLOVIN, AdType2.INTERSTITIAL, cap));
        cap.times = -1;
        assertTrue(manager.canShowAd(AdPlatform.APPLOVIN, AdType2.INTERSTITIAL, cap));

        // Yesterday's full count: today starts again, and one showing today leaves room for another.
        cap.times = 2;
        prefs.edit().putString("APPLOVIN_INTERSTITIAL", "{\"name\":\"20000101\",\"priority\":2}").commit();
        assertTrue(manager.canShowAd(AdPlatform.APPLOVIN, AdType2.INTERSTITIAL, cap));
        manager.recordImpression(AdPlatform.APPLOVIN, AdType2.INTERSTITIAL);
        assertTrue(manager.canShowAd(AdPlatform.APPLOVIN, AdType2.INTERSTITIAL, cap));
    }

    @Test
    public void interstitialShowsNeverFirstThenOnceEveryTimes() {
        AdConfigManager manager = load("");
        StringBuilder shown = new StringBuilder();
        AdDisplay display = new AdDisplay() {
            @Override
            public void show(AdItem item, AdHolder adHolder) {
                shown.append('+');
            }

            @Override
            public void hide() {
                shown.append('-');
            }
        };
        for (int i = 0; i < 5; i++) {
            manager.requestAd(AdType2.INTERSTITIAL, ActionSource.game_detail, display);
        }
        assertEquals("--+-+", shown.toString());

        // An action with times 0 or none configured never shows; no action source skips the control.
        shown.setLength(0);
        manager.requestAd(AdType2.INTERSTITIAL, ActionSource.clean, display);
        manager.requestAd(AdType2.INTERSTITIAL, ActionSource.toca_tools, display);
        manager.requestAd(AdType2.INTERSTITIAL, ActionSource.None, display);
        assertEquals("--+", shown.toString());
    }

    @Test
    public void downloadAsksForAdByGameListOwnerAndSize() {
        DownloadFileBean mod = new DownloadFileBean();
        mod.gameId = "7";
        mod.ext.cooperateType = -1;
        mod.ext.downloadType = 0;
        mod.ext.appType = GameInfo.TYPE_OFFICIAL;

        // A leading -1 takes every game, a listed id its own game only.
        assertTrue(load("-1").isDownloadUnlocked(mod));
        assertTrue(load("3,7").isDownloadUnlocked(mod));
        assertFalse(load("3").isDownloadUnlocked(mod));

        // Not the owner's file: any mod; the owner's: a mod larger than small_app's size (MB).
        mod.ext.appType = GameInfo.TYPE_MOD;
        mod.ext.downloadType = 1;
        assertTrue(load("").isDownloadUnlocked(mod));
        mod.ext.downloadType = 0;
        mod.setTotalBytes(100L * 1024 * 1024);
        assertFalse(load("").isDownloadUnlocked(mod));
        mod.setTotalBytes(3L * 1024 * 1024 * 1024);
        assertTrue(load("").isDownloadUnlocked(mod));
        mod.ext.cooperateType = 0;
        assertFalse(load("-1").isDownloadUnlocked(mod));
    }
}
