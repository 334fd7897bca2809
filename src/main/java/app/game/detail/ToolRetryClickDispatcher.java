package app.game.detail;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state as {listener, view, joinPoint} and runs the bottom retry advice.
 */
public class ToolRetryClickDispatcher extends AroundClosure {

    public ToolRetryClickDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] arg = this.state;
        BottomRetryClickListener.onClickAdvice((BottomRetryClickListener)arg[0], (View)arg[1], (org.aspectj.lang.JoinPoint)arg[2]);
        return null;
    }
}
