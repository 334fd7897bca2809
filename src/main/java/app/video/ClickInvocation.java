package app.video;

import android.view.View;

import n1.a.b.c;
import n1.a.c.b.a;

/**
 * Runs the back click body with state packed by BackClickListener.onClick: listener, view, join
 * point, in that order.
 */
public class ClickInvocation extends a {
    public ClickInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object f(Object[] args) {
        // Index order must match the array built in BackClickListener.onClick.
        Object[] state = this.a_4;
        BackClickListener.handleClick((BackClickListener) state[0], (View) state[1], (c) state[2]);
        return null;
    }
}
