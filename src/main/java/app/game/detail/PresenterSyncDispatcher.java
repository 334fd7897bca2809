package app.game.detail;

import n1.a.c.b.a;

/**
 * a_4 holds {fragment, joinPoint}. Declares Throwable because launchModDownload may throw.
 */
public class PresenterSyncDispatcher extends a {

    public PresenterSyncDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] y) throws Throwable {
        Object[] arg = this.a_4;
        GameDetailPagerFragment.launchModDownload((GameDetailPagerFragment)arg[0], (n1.a.b.c)arg[1]);
        return null;
    }
}
