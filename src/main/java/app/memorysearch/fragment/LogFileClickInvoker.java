/*
 * Carries the arguments of a log-row click through the click aspect. When run is called, it casts
 * its state in the order LogFileClickListener.onClick packed it (listener, view, join point) and
 * calls logFileOnClick.
 */
package app.memorysearch.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LogFileClickInvoker extends AroundClosure {
    public LogFileClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LogFileClickListener.logFileOnClick((LogFileClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
