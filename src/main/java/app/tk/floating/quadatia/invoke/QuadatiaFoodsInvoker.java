package app.tk.floating.quadatia.invoke;

import com.garnorio.tools.tk.floating.widget.quadatia.TkFloatingQuadatiaFoodsLayout;

import n1.a.b.c;

public class QuadatiaFoodsInvoker extends n1.a.c.b.a {
    public QuadatiaFoodsInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        // Uses the stored array: the foods layout at index 0 and the join point at index 1.
        Object[] state = this.a_4;
        TkFloatingQuadatiaFoodsLayout.onShowFoods((TkFloatingQuadatiaFoodsLayout) state[0], (c) state[1]);
        return null;
    }
}
