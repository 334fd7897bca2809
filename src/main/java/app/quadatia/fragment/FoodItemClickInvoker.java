/*
 * Closure carrying a foods item click through around advice; proceeding casts the fragment, view,
 * TkFoodsBean and join point back, unboxes the position and calls FoodsFragment.invokeItemClick.
 */
package app.quadatia.fragment;

import android.view.View;

import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;

public class FoodItemClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public FoodItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoodsFragment.invokeItemClick((FoodsFragment) state[0], (View) state[1], org.aspectj.runtime.internal.Conversions.intValue(state[2]), (TkFoodsBean) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
