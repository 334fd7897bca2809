/*
 * Lets the statistic aspect proceed into opening the tools. run reads the fragment and join point
 * from state and calls TkMainFragment.doStartOpenTools.
 */
package app.tk.main.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartOpenToolsClosure extends AroundClosure {

    public StartOpenToolsClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        TkMainFragment.doStartOpenTools((TkMainFragment) values[0], (JoinPoint) values[1]);
        return null;
    }
}
