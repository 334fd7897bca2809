/*
 * Carries a login-checked start into launchCommentReplyList. Its run ignores args and passes the
 * context and join point stored in state, in that order.
 */
package app.msg.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentReplyStartJoinPoint extends AroundClosure {
    public CommentReplyStartJoinPoint(Object[] parameters) {
        super(parameters);
    }

    @Override
    public Object run(Object[] args) {
        CommentReplyListFragment.launchCommentReplyList((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
