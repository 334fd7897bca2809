/*
 * Holds the arguments of one food item click. When AspectJ calls run on the proceed path, it
 * unpacks them by index and calls TkFloatingFoodsPresenter.recordClick, returning null because the
 * click returns nothing.
 */
package tk.velrovan.encyclopedia.presenter;

import android.view.View;

import com.dalbera.lib.bean.BaseBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FoodsClickInvoker extends AroundClosure {
    public FoodsClickInvoker(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] params) {
        Object[] state = this.state;
        TkFloatingFoodsPresenter.recordClick((TkFloatingFoodsPresenter) state[0], (View) state[1], Conversions.intValue(state[2]), (BaseBean) state[3], (JoinPoint) state[4]); return null;
    }
}
