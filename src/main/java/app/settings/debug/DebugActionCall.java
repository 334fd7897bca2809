/*
 * Around closure that passes its stored listener, view and join point to
 * DebugActionListener.runDebugAction and returns null.
 */
package app.settings.debug;

import android.view.View;

public class DebugActionCall extends org.aspectj.runtime.internal.AroundClosure {
    public DebugActionCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        DebugActionListener.runDebugAction((DebugActionListener) this.state[0],(View)this.state[1],(org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
