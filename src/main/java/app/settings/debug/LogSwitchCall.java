/*
 * Around closure that passes its stored listener, view and join point to
 * LogSwitchListener.toggleLogSwitch and returns null.
 */
package app.settings.debug;

import android.view.View;

public class LogSwitchCall  extends org.aspectj.runtime.internal.AroundClosure {
    public LogSwitchCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        LogSwitchListener.toggleLogSwitch((LogSwitchListener) this.state[0],(View)this.state[1],(org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
