/*
 * Closure that an around advice proceeds through to reach showMapDialog for a clicked map item.
 */
package app.tk.floating.presenter.map;

import android.view.View;

import com.dalbera.lib.bean.BaseBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public class MapItemClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public MapItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[2] holds the position boxed as an object, and Conversions.intValue turns it back
        // into an int.
        TkFloatingMapPresenter.showMapDialog((TkFloatingMapPresenter) state[0], (View) state[1], Conversions.intValue(state[2]), (BaseBean) state[3], (JoinPoint) state[4]);
        return null;
    }
}
