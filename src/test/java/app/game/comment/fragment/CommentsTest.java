package app.game.comment.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.aspect.TaskExecutor;
import app.comment.PopCommentMore;
import app.dialog.CommentReportDialog;
import app.game.GameScreens;
import app.home.Screens;
import app.ui.comment.holder.GameDetailCommentItemHolder;
import app.util.PopupManager;
import app.ui.holder.GameDetailHolder;
import app.game.detail.GameDetailCommentFragment;
import app.game.detail.GameDetailPagerFragment;
import app.login.UserManager2;
import app.navigation.PageLauncher;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's comment tab lists its comments; a comment is reported for the reason tapped; a
 * comment opens with its replies, and a reply sent from there is kept by the server and shown on top.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class CommentsTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        GameScreens.closeAll();
        server.stop();
    }

    @Test
    public void aCommentOpensWithItsRepliesAndTakesANewReply() throws Exception {
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);

        PageLauncher.openDetail(LibApplication.instance, "101");
        GameDetailPagerFragment detail = GameScreens.openNext();
        GameScreens.until(() -> detail.pagerEnabled);
        detail.selectPage(4);
        GameDetailCommentFragment comments = (GameDetailCommentFragment) detail.presenter.getAt(4);
        GameScreens.until(() -> comments.getItems().size() == 2);
        GameScreens.until(() -> comments.recyclerView.findViewHolderForAdapterPosition(1) != null);
        assertTrue(GameScreens.shows(comments.rootView, "Smooth controls and great tracks."));

        comments.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        CommentInfoFragment info = GameScreens.openNext();
        GameScreens.until(() -> info.getItems().size() == 1);
        assertTrue(GameScreens.shows(info.rootView, "Agreed, the desert track is the best."));

        info.binding.commentBottomView.performClick();
        CommentReplyFragment reply = (CommentReplyFragment) info.getChildFragmentManager().getFragments().get(0);
        reply.inputView.setText("The snow track is harder.");
        GameScreens.until(() -> reply.inputView.getHeight() > 0);
        Screens.drawn("comment-reply", info.getActivity().getWindow().getDecorView(), reply.inputView, reply.binding.sendText);
        // The reply panel lies along the bottom of the page, under the replies.
        assertTrue(reply.binding.rootLayout.getHeight() < info.binding.getRootView().getHeight() / 2);
        GameScreens.findText(reply.binding.rootLayout, "Send").performClick();
        GameScreens.until(() -> info.getItems().size() == 2);
        assertEquals("The snow track is harder.", info.getItems().get(0).getComment().content);
        assertTrue(GameScreens.shows(info.rootView, "(2)"));

        // The row's more icon offers the report; the reason tapped is the one the server gets.
        GameDetailCommentItemHolder row = (GameDetailCommentItemHolder) comments.recyclerView.findViewHolderForAdapterPosition(1);
        Screens.drawn("comment-row-more", detail.getActivity().getWindow().getDecorView(), row.replyView);
        TaskExecutor.clearClickRecords();
        row.replyView.performClick();
        PopCommentMore more = PopupManager.getInstance().findPopup(row.context, PopCommentMore.class);
        TaskExecutor.clearClickRecords();
        GameScreens.findText(more.binding.rootView, "Report").performClick();
        GameScreens.until(() -> ShadowDialog.getLatestDialog() instanceof CommentReportDialog);
        CommentReportDialog report = (CommentReportDialog) ShadowDialog.getLatestDialog();
        GameScreens.findText(report.binding.contentLayout, "Violence").performClick();
        TaskExecutor.clearClickRecords();
        report.binding.buttons.dlgTwoBtnSure.performClick();
        GameScreens.until(() -> String.valueOf(server.data("game/comment/informs")).contains("Violence"));
    }

    @Test
    public void aRatedCommentPostedFromTheDetailShowsFirstInItsTab() throws Exception {
        PageLauncher.openDetail(LibApplication.instance, "101");
        GameDetailPagerFragment detail = GameScreens.openNext();
        GameScreens.until(() -> detail.pagerEnabled);
        detail.selectPage(4);
        GameDetailCommentFragment comments = (GameDetailCommentFragment) detail.presenter.getAt(4);
        GameScreens.until(() -> comments.getItems().size() == 2);
        GameScreens.until(() -> comments.recyclerView.findViewHolderForAdapterPosition(2) != null
                && GameScreens.shows(comments.recyclerView.findViewHolderForAdapterPosition(2).itemView, "Translate"));

        // The "Translate" under a comment translates it: a tap on the word lands on the row that holds it.
        GameDetailCommentItemHolder spanish = (GameDetailCommentItemHolder) comments.recyclerView.findViewHolderForAdapterPosition(2);
        TextView translate = GameScreens.findText(spanish.itemView, "Translate");
        Screens.drawn("game-detail-comments", detail.getActivity().getWindow().getDecorView(), ((GameDetailHolder) detail.binding).commentButton, translate, spanish.expandView);
        Screens.drawn("game-detail-comments", detail.getActivity().getWindow().getDecorView(), Screens.pictures(comments.recyclerView));
        Screens.notStretched("game-detail-comments", spanish.translateBinding.animation);
        int[] row = new int[2];
        int[] at = new int[2];
        spanish.itemView.getLocationInWindow(row);
        translate.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            spanish.itemView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] - row[0] + 5, at[1] - row[1] + 5, 0));
        }
        GameScreens.until(() -> GameScreens.shows(spanish.itemView, "Show original"));
        assertTrue(GameScreens.shows(spanish.itemView, "Great fun, but the ads are long."));
        ((GameDetailHolder) detail.binding).commentButton.performClick();
        GameScoreFragment score = GameScreens.openNext();
        View done = score.actionBar.getMenu().findItem(net.pro.playmods.R.id.menu_sure).getActionView();
        Screens.drawn("game-score", score.getActivity().getWindow().getDecorView(), score.binding.ratingBar, score.inputView, done);
        // The stars take a row of the page and leave the rest to the input.
        assertTrue(score.binding.ratingBar.getHeight() < score.binding.root.getHeight() / 4);
        score.binding.ratingBar.setRating(4);
        score.inputView.setText("Four tracks in and still fun.");
        done.performClick();

        GameScreens.until(() -> comments.getItems().size() == 3);
        assertEquals("Four tracks in and still fun.", comments.getItems().get(0).getComment().content);
        assertEquals(8f, comments.getItems().get(0).star, 0f);
        assertTrue(score.getActivity().isFinishing());
    }

    @Test
    public void aCommentWithoutStarsIsNotPosted() throws Exception {
        GameScoreFragment.launchScore(LibApplication.instance, "101", "", 201, "2.1.0", "Sky Racer");
        GameScoreFragment score = GameScreens.openNext();
        score.inputView.setText("No stars given.");
        score.actionBar.getMenu().findItem(net.pro.playmods.R.id.menu_sure).getActionView().performClick();

        GameScreens.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(LibApplication.instance.getString(net.pro.playmods.R.string.playmods_game_score_notice), ShadowToast.getTextOfLatestToast());
        assertFalse(score.getActivity().isFinishing());
        assertFalse(server.data("game/comment/list").toString().contains("No stars given."));
    }}
