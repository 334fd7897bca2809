/*
 * Closure built in DiscoverItemHolder's J; run passes the stored holder and join point to openItem
 * and returns null.
 */
package app.discover.holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GridOpenInvoker extends AroundClosure {
    public GridOpenInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] varargs) {
        DiscoverItemHolder.openItem((DiscoverItemHolder)this.state[0], (JoinPoint)this.state[1]);
        return null;
    }
}
