/*
 * Closure that AppClearClickListener passes to the click aspect, carrying the listener, the
 * clicked view and the join point.
 */
package app.settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original body of AppClearClickListener.onClick for the click aspect.
public class AppClearClickInvoker extends AroundClosure {
    public AppClearClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State is cast by position, so the array must be built as listener, view, join point. The
        // body is void, so run returns null.
        AppClearClickListener.onClick$$Invoked((AppClearClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
