/*
 * Closure carrying an egg-list item click through around advice: its five slots hold fragment,
 * view, boxed position, TkEggBean and join point, and proceeding passes them in that order to
 * EggsFragment.invokeItemClick, returning null.
 */
package app.quadatia.fragment;

import android.view.View;

import com.dalbera.archive.tk.bean.quadatia.TkEggBean;

public class EggItemClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public EggItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 2 holds a boxed position; org.aspectj.runtime.internal.Conversions.intValue turns it back into the int parameter.
        EggsFragment.invokeItemClick((EggsFragment) state[0], (View) state[1], org.aspectj.runtime.internal.Conversions.intValue(state[2]), (TkEggBean) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
