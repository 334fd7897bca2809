/*
 * Carries a floating-toggle click into the click aspect. state holds the listener, the clicked
 * view and the join point in that order. run hands them to onFloatingToggleClick and lets any
 * Throwable it throws propagate.
 */
package app.tk.main.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FloatingToggleClickClosure extends AroundClosure {

    public FloatingToggleClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] values = this.state;
        FloatingToggleClickListener.onFloatingToggleClick((FloatingToggleClickListener) values[0], (View) values[1], (JoinPoint) values[2]);
        return null;
    }
}
