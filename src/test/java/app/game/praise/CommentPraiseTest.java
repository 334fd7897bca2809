package app.game.praise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.aspect.TaskExecutor;
import app.game.GameScreens;
import app.game.detail.GameDetailCommentFragment;
import app.game.detail.GameDetailPagerFragment;
import app.home.Screens;
import app.login.UserManager2;
import app.login.fragment.LoginFragment;
import app.navigation.PageLauncher;
import app.ui.comment.holder.GameDetailCommentItemHolder;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * A comment's like, tapped on its row in the game's comment tab: sent once and counted when the
 * server takes it (the row doesn't undo it), left as it was when the server refuses it, and asked
 * of a signed-in user only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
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
    public void aLikeOnACommentRowCountsOnce() throws Exception {
        signIn();
        GameDetailCommentItemHolder row = commentRow(5001);
        TextView likes = row.statusView;
        Screens.drawn("comment-row-like", row.itemView.getRootView(), row.contentView, likes);
        assertEquals("3", likes.getText().toString());

        likes.performClick();
        GameScreens.until(() -> "4".equals(likes.getText().toString()));
        assertTrue(likes.isSelected());
        assertEquals(4, serverLikes(5001));

        TaskExecutor.clearClickRecords();
        likes.performClick();
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(4, serverLikes(5001));
        assertEquals("4", likes.getText().toString());
    }

    @Test
    public void aRefusedLikeLeavesTheCount() throws Exception {
        signIn();
        server.route("v1.8/game/comment/like", call -> {
            throw new ApiServer.ApiError(500, "Likes are paused.");
        });
        TextView likes = commentRow(5002).statusView;

        likes.performClick();
        GameScreens.until(() -> "Likes are paused.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", likes.getText().toString());
        assertFalse(likes.isSelected());
    }

    @Test
    public void aSignedOutLikeAsksForTheLoginAndSendsNothing() throws Exception {
        UserManager2.getInstance().logout();
        TextView likes = commentRow(5002).statusView;

        likes.performClick();
        assertTrue(GameScreens.openNext() instanceof LoginFragment);
        assertEquals("0", likes.getText().toString());
        assertEquals(0, serverLikes(5002));
    }

    private static void signIn() {
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);
    }

    /** The row of the comment in the comment tab of game 101, opened as a user opens it. */
    private static GameDetailCommentItemHolder commentRow(int commentId) throws Exception {
        PageLauncher.openDetail(LibApplication.instance, "101");
        GameDetailPagerFragment detail = GameScreens.openNext();
        GameScreens.until(() -> detail.pagerEnabled);
        detail.selectPage(4);
        GameDetailCommentFragment comments = (GameDetailCommentFragment) detail.presenter.getAt(4);
        GameScreens.until(() -> comments.getItems().size() == 2);
        GameScreens.until(() -> row(comments, commentId) != null);
        return row(comments, commentId);
    }

    private static GameDetailCommentItemHolder row(GameDetailCommentFragment comments, int commentId) {
        for (int i = 0; i < comments.recyclerView.getChildCount(); i++) {
            Object holder = comments.recyclerView.getChildViewHolder(comments.recyclerView.getChildAt(i));
            if (holder instanceof GameDetailCommentItemHolder
                    && ((CommentItemBean) ((GameDetailCommentItemHolder) holder).data).getComment().id == commentId) {
                return (GameDetailCommentItemHolder) holder;
            }
        }
        return null;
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
