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
        Object[] arg = this.state;
        ActionClickListener.onClickAdvice((ActionClickListener)arg[0], (View)arg[1], (org.aspectj.lang.JoinPoint)arg[2]);
        return null;
    }
}
