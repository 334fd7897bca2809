package tk.peldetra.floating2;

import android.view.View;

import n1.a.b.c;
import n1.a.c.b.a;

/**
 * Runs the FirstGoodsListener click body once the join point passes it on.
 */
public class FirstGoodsClickCall extends a {
    public FirstGoodsClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] adviceParameters) {
        // Slots hold listener, view and join point as packed in FirstGoodsListener.onClick.
        Object[] args = this.a_4;
        FirstGoodsListener.notifySelected((FirstGoodsListener)args[0], (View)args[1], (c)args[2]);
        return null;
    }
}
