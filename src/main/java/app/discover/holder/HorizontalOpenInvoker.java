/*
 * Closure built in DiscoverHorizontalHolder's J; run passes the stored holder and join point to
 * openDiscoverItem and returns null.
 */
package app.discover.holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HorizontalOpenInvoker extends AroundClosure {
    public HorizontalOpenInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] varargs) {
        DiscoverHorizontalHolder.openDiscoverItem((DiscoverHorizontalHolder)this.state[0], (JoinPoint)this.state[1]);
        return null;
    }
}
