/*
 * Around closure that passes its stored listener, view and join point to IpOpenListener.openIpPage
 * and returns null.
 */
package app.settings.debug;

import android.view.View;

public class IpOpenCall extends org.aspectj.runtime.internal.AroundClosure {
    public IpOpenCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        IpOpenListener.openIpPage((IpOpenListener) this.state[0],(View)this.state[1],(org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
