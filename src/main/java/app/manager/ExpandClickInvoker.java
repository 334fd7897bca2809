/*
 * A closure that the TaskExecutor aspect runs to carry out the fold-toggle click. Its run method
 * reads the state array, which holds the listener, the view and the join point in that order, and
 * calls ExpandClickListener.handleClick with them.
 */
package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExpandClickInvoker extends AroundClosure {
    public ExpandClickInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        ExpandClickListener.handleClick((ExpandClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
