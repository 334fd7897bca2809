/*
 * Around closure that passes its stored listener, view and join point to IpAddListener.addIp and
 * returns null.
 */
package app.settings.debug;

import android.view.View;

public class IpAddCall extends org.aspectj.runtime.internal.AroundClosure {
    public IpAddCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        IpAddListener.addIp((IpAddListener) this.state[0],(View)this.state[1],(org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
