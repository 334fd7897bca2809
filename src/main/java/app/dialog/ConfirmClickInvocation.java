package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs ConfirmClickListener.confirmBirthday with listener, view and join point from state.
 */
public class ConfirmClickInvocation extends AroundClosure {

    public ConfirmClickInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] arguments) {
        ConfirmClickListener.confirmBirthday((ConfirmClickListener) state[0]
                , (View) state[1]
                , (JoinPoint) state[2]);
        return null;
    }
}
