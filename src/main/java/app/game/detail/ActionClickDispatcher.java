package app.game.detail;

import android.view.View;

import n1.a.c.b.a;

/**
 * Invoked by the aspect runtime. a_4 holds {listener, view, joinPoint} in that order.
 */
public class ActionClickDispatcher extends a {

    public ActionClickDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] y) {
        Object[] arg = this.a_4;
        ActionClickListener.onClickAdvice((ActionClickListener)arg[0], (View)arg[1], (n1.a.b.c)arg[2]);
        return null;
    }
}
