package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs ExpandClickListener.enableBirthdaySelection with listener, view and join point from state.
 */
public class ExpandClickInvocation extends AroundClosure {

    public ExpandClickInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] arguments) {
        ExpandClickListener.enableBirthdaySelection((ExpandClickListener) state[0]
                , (View) state[1]
                , (JoinPoint) state[2]);
        return null;
    }
}
