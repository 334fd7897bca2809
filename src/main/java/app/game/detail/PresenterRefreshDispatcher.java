package app.game.detail;

import n1.a.c.b.a;

/**
 * a_4 holds {fragment, joinPoint} and is passed on to onCommentClickHandler.
 */
public class PresenterRefreshDispatcher extends a {

    public PresenterRefreshDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] y) {
        Object[] arg = this.a_4;
        GameDetailPagerFragment.onCommentClickHandler((GameDetailPagerFragment)arg[0], (n1.a.b.c)arg[1]);
        return null;
    }
}
