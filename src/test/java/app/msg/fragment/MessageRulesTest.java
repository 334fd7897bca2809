package app.msg.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgCacheBean;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.aspect.TaskExecutor;
import app.dialog2.NoticeDialog;
import app.home.Screens;
import app.login.UserManager2;
import app.ui.holder.MsgCenterHolder;
import app.ui.holder.NoticeDialogHolder;
import app.user.Pages;
import message.cache.MsgCacheManager;
import net.pro.playmods.R;
import server.ApiServer;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * The message count rules: no counts are asked for while nobody is signed in; "all read"
 * in the message center clears every count, on the badges and on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        UserManager2.getInstance().logout();
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
        // The counts an earlier test loaded stay in MsgCacheManager, a singleton; without them the
        // wait for counts ends with this test's own answer, not before it (which came after all read).
        MsgCacheManager.getInstance().bean = new MsgCacheBean();
    }

    @After
    public void stopServer() {
        server.stop();
        UserManager2.getInstance().logout();
    }

    @Test
    public void countsNeedASignInAndAllReadClearsThem() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        server.route("message/count", call -> {
            asked.incrementAndGet();
            return server.data("message/count");
        });
        MsgCacheManager.getInstance().refresh(false);
        Thread.sleep(300);
        assertEquals(0, asked.get());

        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);
        MsgCacheManager.getInstance().refresh(false);
        Screens.until(() -> MsgCacheManager.getInstance().getTotalCount() > 0);

        MsgCenterFragment.startMsgCenter(LibApplication.instance);
        MsgCenterFragment center = Pages.page();
        MsgCenterHolder badges = (MsgCenterHolder) center.binding;
        assertEquals(View.VISIBLE, badges.commentReplyCount.getVisibility());
        center.onOptionsItemSelected(new RoboMenuItem(R.id.menu_clear_msg));
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        ((NoticeDialogHolder) ((NoticeDialog) ShadowDialog.getLatestDialog()).binding).twoButtonHolder.dlgTwoBtnSure.performClick();

        Screens.until(() -> badges.systemCount.getVisibility() != View.VISIBLE
                && badges.commentReplyCount.getVisibility() != View.VISIBLE
                && badges.userPraiseCount.getVisibility() != View.VISIBLE);
        assertEquals(0, MsgCacheManager.getInstance().getTotalCount());
        Screens.until(() -> ((JSONObject) server.data("message/count")).getIntValue("likeCount") == 0);
        JSONObject counts = (JSONObject) server.data("message/count");
        assertEquals(0, counts.getIntValue("systemCount") + counts.getIntValue("commentReplyCount"));
    }
}
