package app.support;

import android.view.View;

public class InitAdClickAdvice extends n1.a.c.b.a {

    public InitAdClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        Object[] state = this.a_4;
        InitScreenClickListener.handleClick((InitScreenClickListener) state[0], (View) state[1], (n1.a.b.c) state[2]);
        return null;
    }
}
