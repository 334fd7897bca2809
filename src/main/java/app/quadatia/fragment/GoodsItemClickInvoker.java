package app.quadatia.fragment;

import android.view.View;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

public class GoodsItemClickInvoker extends n1.a.c.b.a {
    public GoodsItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        Object[] state = this.a_4;
        // Casts assume the five-slot order fragment, view, position, bean, join point.
        GoodsFragment.invokeItemClick((GoodsFragment) state[0], (View) state[1], n1.a.c.b.e.l(state[2]), (TkGoodsBean) state[3], (n1.a.b.c) state[4]);
        return null;
    }
}
