package app.user.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;
import com.dalbera.plugin.user.bean.UserInfoBean;

import app.home.Screens;
import app.login.UserManager2;
import app.ui.holder.NickNameEditHolder;
import app.user.Pages;
import net.pro.playmods.R;
import server.ApiServer;
import user.cache.UserCache;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile edit rules: a nickname out of bounds never reaches the server; a change the
 * server refuses keeps the saved profile and the page, and says why.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
        UserManager2.getInstance().logout();
        UserCache.getInstance().setUserInfo(new UserInfoBean());
    }

    @Test
    public void aBadOrRefusedNicknameChangesNothing() throws Exception {
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);
        UserInfoBean saved = new UserInfoBean();
        saved.nickName = "Tester";
        UserCache.getInstance().setUserInfo(saved);
        AtomicInteger asked = new AtomicInteger();
        server.route("user/updateProfile", call -> {
            asked.incrementAndGet();
            throw new ApiServer.ApiError(1010, "This name is taken.");
        });

        UserInfoEditFragment.launch(LibApplication.instance, 2, "Nickname");
        UserInfoEditFragment edit = Pages.page();
        NickNameEditHolder form = (NickNameEditHolder) edit.binding;
        form.nickNameInput.setText("N");
        edit.onOptionsItemSelected(new RoboMenuItem());
        assertEquals(LibApplication.instance.getString(R.string.playmods_toast_input_nick_name_error), ShadowToast.getTextOfLatestToast());

        form.nickNameInput.setText("Neo");
        edit.onOptionsItemSelected(new RoboMenuItem());
        Screens.until(() -> "This name is taken.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, asked.get());
        assertEquals("Tester", UserCache.getInstance().getUserInfo().nickName);
        assertFalse(edit.activity.isFinishing());
    }
}
