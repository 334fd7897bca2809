package app.dialog.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;
import app.home.Screens;
import app.navigation.ManagerModuleUtils;
import app.network.JsonParser;
import app.settings.bean.ShareInfoBean;
import app.user.Pages;
import net.pro.playmods.R;
import server.ApiServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The share rules: an app that isn't installed is not shared to, and each platform goes to
 * its own app though the config names none; Facebook gets the link without the picture, and only
 * a share that starts is logged.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRulesTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static ShareDialog open(Activity page, ShareInfoBean info) throws InterruptedException {
        Object before = ShadowDialog.getLatestDialog();
        ShareDialog.show(page, info);
        Screens.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof ShareDialog);
        return (ShareDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachPlatformGoesToItsOwnInstalledApp() throws Exception {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(LibApplication.instance.getPackageManager()).installPackage(facebook);
        List<String> logged = new CopyOnWriteArrayList<>();
        server.route("share/log", call -> {
            logged.add(call.param("gameId"));
            return "ok";
        });
        ManagerModuleUtils.openSettings(LibApplication.instance);
        Activity page = Pages.openNext();
        GameDetailBean detail = (GameDetailBean) JsonParser.getInstance().fromJson(
                "{\"game\":{\"id\":101,\"name\":\"Sky Racer\",\"coverImage\":\"https://playmods.example/cover.png\"},"
                        + "\"shareUrl\":\"https://playmods.example/game/101\"}", GameDetailBean.class);
        ShareInfoBean info = ShareInfoBean.fromGameInfo(detail.getGame(), detail.shareUrl, null);

        open(page, info).binding.whatsapp.performClick();
        assertEquals(LibApplication.instance.getString(R.string.playmods_190_text_the_app_not_install), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(LibApplication.instance).getNextStartedActivity());

        open(page, info).binding.facebook.performClick();
        Intent share = shadowOf(LibApplication.instance).getNextStartedActivity();
        JSONObject sent = JSONObject.parseObject(share.getStringExtra("playmods_data"));
        assertEquals("com.facebook.katana", sent.getString("packageName"));
        assertEquals("https://playmods.example/game/101", sent.getString("shareUrl"));
        assertEquals("", sent.getString("shareImage"));
        Screens.until(() -> logged.size() == 1);
        assertEquals("101", logged.get(0));
    }
}
