package app.game.detail;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state in the order {listener, view, joinPoint}. Declares NoSuchMethodException to match
 * the refresh advice.
 */
public class RefreshClickDispatcher extends AroundClosure {

    public RefreshClickDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        Object[] state = this.state;
        RefreshClickListener.onClickAdvice((RefreshClickListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
