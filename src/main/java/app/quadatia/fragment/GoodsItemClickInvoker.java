/*
 * Closure carrying a goods item click through around advice; proceeding casts the fragment, view,
 * TkGoodsBean and join point back, unboxes the position and calls GoodsFragment.invokeItemClick.
 */
package app.quadatia.fragment;

import android.view.View;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

public class GoodsItemClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public GoodsItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsFragment.invokeItemClick((GoodsFragment) state[0], (View) state[1], org.aspectj.runtime.internal.Conversions.intValue(state[2]), (TkGoodsBean) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
