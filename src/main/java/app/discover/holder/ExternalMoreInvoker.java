/*
 * Holds a listener, a view and a join point in the closure state, in that order; run ignores its
 * argument array, passes the three along and returns null.
 */
package app.discover.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that forwards a "more" click to MoreClickListener.onClick.
 */
public class ExternalMoreInvoker extends AroundClosure {
    public ExternalMoreInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] varargs) throws Throwable {
        MoreClickListener.onClick((MoreClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
