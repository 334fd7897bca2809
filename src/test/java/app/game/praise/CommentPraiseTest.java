package app.game.praise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.lib.bean.comment.PraiseBean;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.aspect.TaskExecutor;
import app.game.GameScreens;
import app.login.UserManager2;
import app.login.fragment.LoginFragment;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * A comment's like: sent once and counted when the server takes it, undone only where cancelling
 * is allowed, left as it was when the server refuses it, and asked of a signed-in user only.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentPraiseTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
        // A login page an earlier test asked for and never showed leaves the "already open" guard set.
        ReflectionHelpers.setStaticField(LoginFragment.class, "loginActivityOpen", false);
    }

    @After
    public void stopServer() {
        GameScreens.closeAll();
        server.stop();
    }

    @Test
    public void aLikeCountsOnceAndIsUndoneOnlyWhereCancellingIsAllowed() throws Exception {
        signIn();
        PraiseBean bean = comment(5001, 3);
        TextView likes = new TextView(Robolectric.buildActivity(Activity.class).setup().get());
        GameCommentPraiseHelper.getInstance().bindPraiseView(likes, bean);

        likes.performClick();
        GameScreens.until(() -> "4".equals(likes.getText().toString()));
        assertTrue(likes.isSelected());
        assertEquals(4, serverLikes(5001));

        TaskExecutor.clearClickRecords();
        likes.performClick();
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(4, serverLikes(5001));

        GameCommentPraiseHelper.getInstance().bindPraiseViewWithState(likes, bean, true);
        TaskExecutor.clearClickRecords();
        likes.performClick();
        GameScreens.until(() -> serverLikes(5001) == 3 && !likes.isSelected());
        assertEquals("3", likes.getText().toString());
    }

    @Test
    public void aRefusedLikeLeavesTheCount() throws Exception {
        signIn();
        server.route("v1.8/game/comment/like", call -> {
            throw new ApiServer.ApiError(500, "Likes are paused.");
        });
        TextView likes = new TextView(Robolectric.buildActivity(Activity.class).setup().get());
        GameCommentPraiseHelper.getInstance().bindPraiseView(likes, comment(5002, 0));

        likes.performClick();
        GameScreens.until(() -> "Likes are paused.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", likes.getText().toString());
        assertFalse(likes.isSelected());
    }

    @Test
    public void aSignedOutLikeAsksForTheLoginAndSendsNothing() throws Exception {
        UserManager2.getInstance().logout();
        TextView likes = new TextView(Robolectric.buildActivity(Activity.class).setup().get());
        GameCommentPraiseHelper.getInstance().bindPraiseView(likes, comment(5004, 0));

        likes.performClick();
        assertTrue(GameScreens.openNext() instanceof LoginFragment);
        assertEquals("0", likes.getText().toString());
        assertEquals(0, serverLikes(5004));
    }

    private static void signIn() {
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);
    }

    private static PraiseBean comment(int id, int likes) {
        PraiseBean bean = new PraiseBean();
        bean.id = id;
        bean.praiseCount = likes;
        return bean;
    }

    private int serverLikes(int commentId) {
        for (Object item : ((JSONObject) server.data("game/comment/list")).getJSONArray("list")) {
            JSONObject comment = ((JSONObject) item).getJSONObject("comment");
            if (comment.getIntValue("id") == commentId) {
                return comment.getIntValue("praiseCount");
            }
        }
        return -1;
    }
}
