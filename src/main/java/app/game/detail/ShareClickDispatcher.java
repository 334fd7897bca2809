package app.game.detail;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state as {listener, view, joinPoint}. Declares Throwable to match the share advice.
 */
public class ShareClickDispatcher extends AroundClosure {

    public ShareClickDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] arg = this.state;
        ShareClickListener.onClickAdvice((ShareClickListener)arg[0], (View)arg[1], (org.aspectj.lang.JoinPoint)arg[2]);
        return null;
    }
}
