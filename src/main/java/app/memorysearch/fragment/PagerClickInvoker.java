/*
 * Holds a click's listener, view and join point for the click aspect. When run is called, it casts
 * them in that order and passes them to KillClickListener.onClickBody.
 */
package app.memorysearch.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PagerClickInvoker extends AroundClosure {
    public PagerClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        KillClickListener.onClickBody((KillClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
