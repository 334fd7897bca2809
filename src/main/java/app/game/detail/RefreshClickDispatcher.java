package app.game.detail;

import android.view.View;

import n1.a.c.b.a;

/**
 * Unpacks a_4 in the order {listener, view, joinPoint}. Declares NoSuchMethodException to match
 * the refresh advice.
 */
public class RefreshClickDispatcher extends a {

    public RefreshClickDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] y) throws NoSuchMethodException {
        Object[] arg = this.a_4;
        RefreshClickListener.onClickAdvice((RefreshClickListener)arg[0], (View)arg[1], (n1.a.b.c)arg[2]);
        return null;
    }
}
