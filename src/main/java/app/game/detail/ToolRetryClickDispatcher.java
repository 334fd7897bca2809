package app.game.detail;

import android.view.View;

import n1.a.c.b.a;

/**
 * Unpacks a_4 as {listener, view, joinPoint} and runs the bottom retry advice.
 */
public class ToolRetryClickDispatcher extends a {

    public ToolRetryClickDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] y) {
        Object[] arg = this.a_4;
        BottomRetryClickListener.onClickAdvice((BottomRetryClickListener)arg[0], (View)arg[1], (n1.a.b.c)arg[2]);
        return null;
    }
}
