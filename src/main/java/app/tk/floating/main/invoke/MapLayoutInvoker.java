package app.tk.floating.main.invoke;

import com.garnorio.tools.tk.floating.widget.main.TkFloatingMapLayout;

import n1.a.b.c;

public class MapLayoutInvoker extends n1.a.c.b.a {
    public MapLayoutInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        // Uses the stored array: layout at 0, join point at 1.
        Object[] state = this.a_4;
        TkFloatingMapLayout.showMapAdvice((TkFloatingMapLayout) state[0], (c) state[1]);
        return null;
    }
}
