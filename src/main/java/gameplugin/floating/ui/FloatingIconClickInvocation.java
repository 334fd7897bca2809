/*
 * Closure that stores the icon click arguments and, when the executor aspect runs it, passes them
 * to FloatingIconClickListener.handleClick in the packed order.
 */
package gameplugin.floating.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the original click body of {@link FloatingIconClickListener}.
 */
public class FloatingIconClickInvocation extends AroundClosure {

    public FloatingIconClickInvocation(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] argsC = this.state;
        FloatingIconClickListener.handleClick((FloatingIconClickListener) argsC[0], (View) argsC[1], (JoinPoint) argsC[2]);
        return null;
    }
}
