package app.game.detail;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state as {listener, view, joinPoint}. Declares Throwable to match the reload advice.
 */
public class ReloadClickDispatcher extends AroundClosure {

    public ReloadClickDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        ReloadClickListener.onClickAdvice((ReloadClickListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
