/*
 * Lets the statistic aspect run the real close-floating step. run unpacks the fragment and join
 * point stored in state and calls TkMainFragment.doCloseFloating.
 */
package app.tk.main.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseFloatingClosure extends AroundClosure {

    public CloseFloatingClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        TkMainFragment.doCloseFloating((TkMainFragment) values[0], (JoinPoint) values[1]);
        return null;
    }
}
