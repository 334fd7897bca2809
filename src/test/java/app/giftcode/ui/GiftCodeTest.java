package app.giftcode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.aspect.TaskExecutor;
import app.home.Screens;
import app.login.UserManager2;
import net.pro.playmods.R;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user with the game installed claims a gift code on its detail page, copies it,
 * and finds it among their gift codes.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCodeTest {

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

    @Test
    public void aClaimedCodeIsShownCopiedAndListed() throws Exception {
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.skyracer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);

        GiftCodeDetailFragment.openGiftDetail(LibApplication.instance, 401);
        BaseActivity detail = open();
        GiftCodeDetailFragment page = (GiftCodeDetailFragment) detail.fragment;
        // The claim button shows before the gift is loaded: wait for the gift itself.
        Screens.until(() -> "Starter pack".equals(page.binding.name.getText().toString()));
        assertTrue(page.binding.claim.isShown());

        page.binding.claim.performClick();
        Screens.until(() -> page.binding.copy.isShown());
        assertEquals("Code: SKY-7Q2M-41", page.binding.code.getText().toString());
        // A claimed gift shows its code, not how many are left.
        assertFalse(page.binding.progress.isShown());
        Screens.drawn("giftcode", detail.getWindow().getDecorView(), page.binding.name, page.binding.code, page.binding.copy);
        page.binding.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) LibApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SKY-7Q2M-41", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        MyGiftCodeFragment.openMyGiftCode(LibApplication.instance);
        BaseActivity mine = open();
        View list = ((MyGiftCodeFragment) mine.fragment).rootView;
        Screens.until(() -> Screens.shows(list, "Code: SKY-7Q2M-41"));
        assertTrue(Screens.shows(list, "Starter pack"));
        Screens.drawn("my-giftcodes", mine.getWindow().getDecorView(), Screens.pictures(mine.getWindow().getDecorView()));
        Screens.notStretched("my-giftcodes", list.findViewById(R.id.fragment_my_gift_code_item_icon));
    }

    private static BaseActivity open() {
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
    }
}
