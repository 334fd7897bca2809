package app.msg.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.aspect.TaskExecutor;
import app.home.Screens;
import app.login.UserManager2;
import app.main.ui.MainFragment;
import app.manager.ManagerFragment;
import app.ui.holder.MsgCenterHolder;
import app.user.Pages;
import message.cache.MsgCacheManager;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The Mine tab's message entry opens the message center with the official messages and the
 * unread counts; opening the system messages shows them and marks them read on the server; the
 * likes page names who liked.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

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
    public void theMessageCenterShowsMessagesAndCounts() throws Exception {
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);

        MainFragment.startWithTab(LibApplication.instance, MainFragment.N);
        MainFragment main = (MainFragment) Pages.openNext().fragment;
        Screens.until(() -> main.currentFragment instanceof ManagerFragment
                && MsgCacheManager.getInstance().getSystemMsgCount() == 1);
        main.currentFragment.onOptionsItemSelected(new RoboMenuItem(net.pro.playmods.R.id.menu_msg));

        MsgCenterFragment center = Pages.page();
        MsgCenterHolder holder = (MsgCenterHolder) center.binding;
        Screens.until(() -> Screens.shows(center.rootView, "Welcome to the store"));
        assertEquals("1", holder.systemCount.getText().toString());
        assertTrue(Screens.shows(center.rootView, "Likes"));
        Screens.drawn("message-center", center.rootView, holder.systemText, holder.systemCount, holder.userPraiseText);
        Screens.drawn("message-center", center.rootView, Screens.pictures(center.recyclerView));
        Screens.notStretched("message-center", Screens.pictures(center.recyclerView));

        holder.systemText.performClick();
        SystemMsgFragment system = Pages.page();
        Screens.until(() -> Screens.shows(system.rootView, "Your report was handled"));
        Screens.until(() -> ((JSONObject) server.data("message/count")).getIntValue("systemCount") == 0);
        assertEquals(0, MsgCacheManager.getInstance().getSystemMsgCount());

        holder.userPraiseText.performClick();
        UserPraiseRecListFragment likes = Pages.page();
        Screens.until(() -> Screens.shows(likes.rootView, "Player Two"));
        Screens.drawn("likes", likes.rootView, Screens.pictures(likes.rootView));
        Screens.notStretched("likes", Screens.pictures(likes.rootView));
    }
}
