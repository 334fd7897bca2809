/*
 * Lets the statistic aspect proceed into showing the map tab. run reads the fragment and join
 * point from state and calls TkMainFragment.doShowMap.
 */
package app.tk.main.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowMapClosure extends AroundClosure {

    public ShowMapClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        TkMainFragment.doShowMap((TkMainFragment) values[0], (JoinPoint) values[1]);
        return null;
    }
}
