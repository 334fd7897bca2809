package app.tk.floating.quadatia.invoke;

import com.garnorio.tools.tk.floating.widget.quadatia.TkFloatingQuadatiaGoodsLayout;

import n1.a.b.c;

public class QuadatiaGoodsInvoker extends n1.a.c.b.a {
    public QuadatiaGoodsInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        // Uses the stored array: the goods layout at index 0 and the join point at index 1.
        Object[] state = this.a_4;
        TkFloatingQuadatiaGoodsLayout.onShowGoods((TkFloatingQuadatiaGoodsLayout) state[0], (c) state[1]);
        return null;
    }
}
