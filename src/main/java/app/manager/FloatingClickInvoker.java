/*
 * A closure that the TaskExecutor aspect runs for the floating button tap. Its run method casts
 * the listener, the view and the join point, in that order, from the state array and calls
 * FloatingClickListener.handleClick.
 */
package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FloatingClickInvoker extends AroundClosure {
    public FloatingClickInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        FloatingClickListener.handleClick((FloatingClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
