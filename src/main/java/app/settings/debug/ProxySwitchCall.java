/*
 * Around closure that passes its stored listener, view and join point to
 * ProxySwitchListener.toggleProxySwitch and returns null.
 */
package app.settings.debug;

import android.view.View;

public class ProxySwitchCall extends org.aspectj.runtime.internal.AroundClosure {
    public ProxySwitchCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        ProxySwitchListener.toggleProxySwitch((ProxySwitchListener) this.state[0],(View)this.state[1],(org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
