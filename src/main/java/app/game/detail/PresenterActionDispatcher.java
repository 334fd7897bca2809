package app.game.detail;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * state holds {fragment, joinPoint}, with no view, and is passed on to showRequestModsTip.
 */
public class PresenterActionDispatcher extends AroundClosure {

    public PresenterActionDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GameDetailPagerFragment.showRequestModsTip((GameDetailPagerFragment)state[0], (org.aspectj.lang.JoinPoint)state[1]);
        return null;
    }
}
