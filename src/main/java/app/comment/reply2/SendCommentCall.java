package app.comment.reply2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the send body once the login check aspect proceeds.
 */
public class SendCommentCall extends AroundClosure {

    public SendCommentCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) throws NoSuchMethodException {
        // The state holds the fragment and join point in that order, as set up in
        // CommentBaseFragment.p9.
        Object[] args = this.state;
        // Always returns null because sendComment is void.
        CommentBaseFragment.sendComment((CommentBaseFragment) args[0], (JoinPoint) args[1]);
        return null;
    }
}
