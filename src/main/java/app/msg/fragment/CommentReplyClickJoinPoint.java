/*
 * Carries a comment-reply click into the click aspect. Its run ignores args and unpacks the
 * listener, view and join point from state, in that order, to call CommentReplyListFragment-bound
 * CommentReplyClickListener.performClick.
 */
package app.msg.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentReplyClickJoinPoint extends AroundClosure {
    public CommentReplyClickJoinPoint(Object[] parameters) {
        super(parameters);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        CommentReplyClickListener.performClick((CommentReplyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
