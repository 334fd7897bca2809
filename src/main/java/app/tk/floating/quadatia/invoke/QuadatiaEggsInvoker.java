package app.tk.floating.quadatia.invoke;

import com.garnorio.tools.tk.floating.widget.quadatia.TkFloatingQuadatiaEggsLayout;

import n1.a.b.c;

public class QuadatiaEggsInvoker extends n1.a.c.b.a {
    public QuadatiaEggsInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        // Uses the stored array: the eggs layout at index 0 and the join point at index 1.
        Object[] state = this.a_4;
        TkFloatingQuadatiaEggsLayout.onShowEggs((TkFloatingQuadatiaEggsLayout) state[0], (c) state[1]);
        return null;
    }
}
