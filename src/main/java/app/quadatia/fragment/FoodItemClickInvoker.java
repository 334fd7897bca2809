package app.quadatia.fragment;

import android.view.View;

import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;

public class FoodItemClickInvoker extends n1.a.c.b.a {
    public FoodItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        Object[] state = this.a_4;
        // Same unpacking as the other item-click invokers: fragment, view, position, bean, join
        // point.
        FoodsFragment.invokeItemClick((FoodsFragment) state[0], (View) state[1], n1.a.c.b.e.l(state[2]), (TkFoodsBean) state[3], (n1.a.b.c) state[4]);
        return null;
    }
}
