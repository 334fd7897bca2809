package app.game.detail;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Invoked by the aspect runtime. state holds {listener, view, joinPoint} in that order.
 */
public class ActionClickDispatcher extends AroundClosure {

    public ActionClickDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActionClickListener.onClickAdvice((ActionClickListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
