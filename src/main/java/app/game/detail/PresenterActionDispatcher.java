package app.game.detail;

import n1.a.c.b.a;

/**
 * a_4 holds {fragment, joinPoint}, with no view, and is passed on to showRequestModsTip.
 */
public class PresenterActionDispatcher extends a {

    public PresenterActionDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] y) {
        Object[] arg = this.a_4;
        GameDetailPagerFragment.showRequestModsTip((GameDetailPagerFragment)arg[0], (n1.a.b.c)arg[1]);
        return null;
    }
}
