/*
 * Opens the detail screen of a game-detail comment when its row is tapped, but routes the tap
 * through around-advice first. onClick builds an AspectJ join point from the shared static part,
 * wraps the listener, view and join point in a GameDetailCommentClickInvoker and hands it to
 * TaskExecutor.aroundOnClick. The real work in onClickBody is reached only when that closure's run
 * is invoked.
 */
package app.ui.comment.holder;

import android.view.View;

import com.dalbera.android.bean.game.comment.CommentItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.game.comment.fragment.CommentInfoFragment;

import app.aspect.TaskExecutor;

public class CommentClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    public final GameDetailCommentItemHolder holder;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GameDetailCommentItemHolder.java", CommentClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.GameDetailCommentItemHolder$1", "android.view.View", "v", "", "void"), 52);
    }

    public static final void onClickBody(CommentClickListener listener, View view, JoinPoint joinPoint) {
        // With no bound comment the tap is ignored; otherwise the comment's numeric id is turned
        // into a string for startCommentInfo.
        if (GameDetailCommentItemHolder.getItem(listener.holder) != null) {
            CommentInfoFragment.startCommentInfo(listener.holder.getContext(), String.valueOf(((CommentItemBean) GameDetailCommentItemHolder.getCommentItem(listener.holder)).getComment().id), false, true);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            taskExecutor.aroundOnClick(new GameDetailCommentClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public CommentClickListener(GameDetailCommentItemHolder gameDetailCommentItemHolder) {
        this.holder = gameDetailCommentItemHolder;
    }
}
