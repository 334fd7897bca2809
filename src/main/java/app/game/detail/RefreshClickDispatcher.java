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
        Object[] arg = this.state;
        RefreshClickListener.onClickAdvice((RefreshClickListener)arg[0], (View)arg[1], (org.aspectj.lang.JoinPoint)arg[2]);
        return null;
    }
}
