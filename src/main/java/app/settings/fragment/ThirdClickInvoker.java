/*
 * Closure that ThirdClickListener passes to the click aspect, carrying the listener, the clicked
 * view and the join point.
 */
package app.settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original body of ThirdClickListener.onClick for the click aspect.
public class ThirdClickInvoker extends AroundClosure {
    public ThirdClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State is cast by position in that order. The body is void, so run returns null.
        ThirdClickListener.onClick$$Invoked((ThirdClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
