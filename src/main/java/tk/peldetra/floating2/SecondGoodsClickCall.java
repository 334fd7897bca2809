package tk.peldetra.floating2;

import android.view.View;

import n1.a.b.c;
import n1.a.c.b.a;

/**
 * Runs the SecondGoodsListener click body once the join point passes it on.
 */
public class SecondGoodsClickCall extends a {
    public SecondGoodsClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] adviceParameters) {
        // Slots hold listener, view and join point, as packed by SecondGoodsListener.onClick.
        Object[] args = this.a_4;
        SecondGoodsListener.notifySelected((SecondGoodsListener)args[0], (View)args[1], (c)args[2]);
        return null;
    }
}
