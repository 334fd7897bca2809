package app.user.info;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.aspect.TaskExecutor;
import app.home.Screens;
import app.login.UserManager2;
import app.ui.holder.NickNameEditHolder;
import app.ui.holder.UserInfoHolder;
import app.user.Pages;
import server.ApiServer;
import user.cache.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * J40: a signed-in user's profile page shows the server's profile; a new nickname saved on the
 * edit page reaches the server and the profile page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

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
    public void theProfileShowsTheServersDataAndSavesANewNickname() throws Exception {
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);

        UserInfoFragment.start(com.dalbera.lib.app.LibApplication.instance);
        UserInfoFragment profile = Pages.page();
        UserInfoHolder info = (UserInfoHolder) profile.binding;
        Screens.until(() -> "Tester".equals(info.nickName.descText.getText().toString()));
        assertEquals("tester@mail.example", UserCache.getInstance().getEmail());

        info.nickName.nameText.performClick();
        UserInfoEditFragment edit = Pages.page();
        ((NickNameEditHolder) edit.binding).nickNameInput.setText("Neo");
        edit.onOptionsItemSelected(new RoboMenuItem());
        Screens.until(() -> "Neo".equals(info.nickName.descText.getText().toString()));
        assertEquals("Neo", ((JSONObject) server.data("user/getUserInfo")).getString("nickName"));
    }
}
