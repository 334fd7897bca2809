package app.giftcode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.aspect.TaskExecutor;
import app.dialog.InstallGameDialog;
import app.home.Screens;
import app.login.UserManager2;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The gift detail's rules: the share left counts the larger of the real and shown claims; a claim
 * for a game that isn't installed offers the game instead, and a gift with no codes left says so
 * and stays claimable.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCodeRulesTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        UserManager2.getInstance().logout();
        TaskExecutor.clearClickRecords();
        server.stop();
    }

    @Test
    public void theShareLeftCountsTheLargerOfRealAndShownClaims() throws Exception {
        JSONObject gifts = (JSONObject) server.data("game/gift/list");
        JSONObject gift = gifts.getJSONArray("list").getJSONObject(0);
        gift.put("giftCount", 100);
        gift.put("receiveCount", 30);
        gift.put("virtualReceive", 41);
        server.keep("game/gift/list", gifts);
        GiftCodeDetailFragment page = openGift(401);

        assertEquals("59% left", page.binding.left.getText().toString());
    }

    @Test
    public void aClaimThatCannotBeServedLeavesTheGiftClaimable() throws Exception {
        GiftCodeDetailFragment page = openGift(402);
        page.binding.claim.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InstallGameDialog);

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.deepdungeon";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        JSONObject gifts = (JSONObject) server.data("game/gift/list");
        gifts.getJSONArray("list").getJSONObject(1).getJSONArray("codes").clear();
        server.keep("game/gift/list", gifts);
        TaskExecutor.clearClickRecords();
        page.binding.claim.performClick();
        Screens.until(() -> "No gift codes left.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.binding.claim.isShown());
        assertTrue(((JSONObject) server.data("game/gift/userGiftList")).getJSONArray("list").stream()
                .noneMatch(item -> ((JSONObject) item).getIntValue("id") == 402));
    }

    private static GiftCodeDetailFragment openGift(int id) throws Exception {
        GiftCodeDetailFragment.openGiftDetail(LibApplication.instance, id);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
        GiftCodeDetailFragment page = (GiftCodeDetailFragment) host.fragment;
        Screens.until(() -> page.binding.claim.isShown() && page.binding.name.getText().length() > 0);
        return page;
    }
}
