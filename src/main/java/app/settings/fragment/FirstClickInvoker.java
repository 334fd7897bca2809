/*
 * Closure that FirstClickListener passes to the click aspect, carrying the listener, the clicked
 * view and the join point.
 */
package app.settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original body of FirstClickListener.onClick for the click aspect.
public class FirstClickInvoker extends AroundClosure {
    public FirstClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State is cast by position in that order. The body is void, so run returns null.
        FirstClickListener.onClick$$Invoked((FirstClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
