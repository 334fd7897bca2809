package app.game.detail;

import android.view.View;

import n1.a.c.b.a;

/**
 * Unpacks a_4 as {listener, view, joinPoint}. Declares Throwable to match the reload advice.
 */
public class ReloadClickDispatcher extends a {

    public ReloadClickDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] y) throws Throwable {
        Object[] arg = this.a_4;
        ReloadClickListener.onClickAdvice((ReloadClickListener)arg[0], (View)arg[1], (n1.a.b.c)arg[2]);
        return null;
    }
}
