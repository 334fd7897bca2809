/*
 * Runs a fragment-level step for the aspect runtime. run ignores its own args, works only from the
 * state given at construction and returns null.
 */
package app.game.detail;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * state holds {fragment, joinPoint} and is passed on to onCommentClickHandler.
 */
public class PresenterRefreshDispatcher extends AroundClosure {

    public PresenterRefreshDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts need the fragment at index 0 and the join point at index 1; any other order
        // fails with ClassCastException.
        GameDetailPagerFragment.onCommentClickHandler((GameDetailPagerFragment)state[0], (org.aspectj.lang.JoinPoint)state[1]);
        return null;
    }
}
