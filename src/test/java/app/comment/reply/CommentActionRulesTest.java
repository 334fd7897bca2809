package app.comment.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.comment.CommentBean;

import java.util.concurrent.atomic.AtomicInteger;

import app.aspect.TaskExecutor;
import app.comment.TranslateCache;
import app.comment.PopCommentMore;
import app.dialog.CommentReportDialog;
import app.game.GameScreens;
import app.game.detail.GameDetailCommentFragment;
import app.game.detail.GameDetailPagerFragment;
import app.navigation.PageLauncher;
import app.ui.comment.holder.GameDetailCommentItemHolder;
import app.util.PopupManager;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * A comment's translate and report when the server can't serve them: the translate label comes
 * back over the original text with nothing kept, so the next tap asks again; a report that never
 * reaches the server is told as not sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class CommentActionRulesTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
        // No translation that an earlier test got is kept in TranslateCache, a singleton.
        ReflectionHelpers.setStaticField(TranslateCache.class, "instance", null);
    }

    @After
    public void stopServer() {
        GameScreens.closeAll();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aFailedTranslationLeavesTheOriginalAndCanBeAskedAgain() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        server.route("v1.8/game/comment/translate", call -> {
            asked.incrementAndGet();
            throw new ApiServer.ApiError(500, "Translation is down.");
        });
        GameDetailCommentItemHolder row = commentRow(5002);
        CommentBean comment = ((CommentItemBean) row.data).getComment();

        row.expandView.performClick();
        GameScreens.until(() -> asked.get() == 1 && row.translateBinding.status.getVisibility() == View.VISIBLE);
        assertEquals("Translate", row.translateBinding.status.getText().toString());
        assertEquals("Muy divertido, pero los anuncios son largos.", row.contentView.getText().toString());
        assertFalse(comment.translating);

        TaskExecutor.clearClickRecords();
        row.expandView.performClick();
        GameScreens.until(() -> asked.get() == 2 && row.translateBinding.status.getVisibility() == View.VISIBLE);
        assertEquals("Translate", row.translateBinding.status.getText().toString());
    }

    @Test
    public void aReportThatCannotBeSentIsToldAsNotSent() throws Exception {
        GameDetailCommentItemHolder row = commentRow(5002);
        row.replyView.performClick();
        PopCommentMore more = PopupManager.getInstance().findPopup(row.context, PopCommentMore.class);
        TaskExecutor.clearClickRecords();
        more.binding.reportText.performClick();
        GameScreens.until(() -> ShadowDialog.getLatestDialog() instanceof CommentReportDialog);
        CommentReportDialog report = (CommentReportDialog) ShadowDialog.getLatestDialog();
        assertTrue(report.isShowing());

        server.stop();
        server = null;
        TaskExecutor.clearClickRecords();
        report.binding.buttons.dlgTwoBtnSure.performClick();
        GameScreens.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not send the report.", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isShowing());
    }

    private static GameDetailCommentItemHolder commentRow(int commentId) throws Exception {
        PageLauncher.openDetail(LibApplication.instance, "101");
        GameDetailPagerFragment detail = GameScreens.openNext();
        GameScreens.until(() -> detail.pagerEnabled);
        detail.selectPage(4);
        GameDetailCommentFragment comments = (GameDetailCommentFragment) detail.presenter.getAt(4);
        GameScreens.until(() -> comments.getItems().size() == 2);
        GameScreens.until(() -> comments.recyclerView.findViewHolderForAdapterPosition(2) != null);
        RecyclerView list = comments.recyclerView;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof GameDetailCommentItemHolder
                    && ((CommentItemBean) ((GameDetailCommentItemHolder) holder).data).getComment().id == commentId) {
                return (GameDetailCommentItemHolder) holder;
            }
        }
        throw new AssertionError("comment " + commentId + " is not shown");
    }
}
