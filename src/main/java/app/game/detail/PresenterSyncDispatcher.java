/*
 * Closure the aspect runtime runs for a fragment-level step. run ignores its own args, uses only
 * the state given at construction and returns null.
 */
package app.game.detail;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * state holds {fragment, joinPoint}; runs GameDetailPagerFragment.showAdBody.
 */
public class PresenterSyncDispatcher extends AroundClosure {

    public PresenterSyncDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // run declares Throwable, so anything showAdBody throws passes straight out; a state in
        // the wrong order fails the casts instead.
        GameDetailPagerFragment.showAdBody((GameDetailPagerFragment)state[0], (org.aspectj.lang.JoinPoint)state[1]);
        return null;
    }
}
