package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the aspect runs to reach CheckClickListener.toggleSelected; state holds listener, view and
 * join point in that order.
 */
public class CheckClickInvocation extends AroundClosure {

    public CheckClickInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] arguments) {
        CheckClickListener.toggleSelected((CheckClickListener) state[0]
                , (View) state[1]
                , (JoinPoint) state[2]);
        return null;
    }
}
