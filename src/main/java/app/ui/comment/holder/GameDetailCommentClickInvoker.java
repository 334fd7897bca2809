/*
 * Around-closure whose run calls CommentClickListener.onClickBody with the listener, view and join
 * point stored at construction, in that order; run ignores its own argument and returns null.
 */
package app.ui.comment.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GameDetailCommentClickInvoker extends AroundClosure {

    public GameDetailCommentClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        CommentClickListener.onClickBody((CommentClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
