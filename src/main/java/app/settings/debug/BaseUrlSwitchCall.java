/*
 * Around closure that replays the listener, view and join point stored in its state array into
 * BaseUrlSwitchListener.toggleBaseUrl, and returns null.
 */
package app.settings.debug;

import android.view.View;

public class BaseUrlSwitchCall extends org.aspectj.runtime.internal.AroundClosure {
    public BaseUrlSwitchCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        BaseUrlSwitchListener.toggleBaseUrl((BaseUrlSwitchListener) this.state[0],(View)this.state[1],(org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
