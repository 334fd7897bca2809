/*
 * Around closure whose run casts its stored state to the PagerTipClickListener, the View and the
 * JoinPoint, in the order onClick stored them, and calls invokeTipClick.
 */
package app.game.search.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PagerTipClickInvoker extends AroundClosure {

    public PagerTipClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] methodArgs) {
        Object[] state = this.state;
        PagerTipClickListener.invokeTipClick((PagerTipClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
