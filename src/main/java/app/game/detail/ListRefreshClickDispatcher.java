package app.game.detail;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state as {listener, view, joinPoint} and runs the list refresh advice.
 */
public class ListRefreshClickDispatcher extends AroundClosure {

    public ListRefreshClickDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] arg = this.state;
        ListRefreshClickListener.onClickAdvice((ListRefreshClickListener)arg[0], (View)arg[1], (org.aspectj.lang.JoinPoint)arg[2]);
        return null;
    }
}
