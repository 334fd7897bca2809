/*
 * Around-closure for the subscribe click: run unpacks listener, view and join point and calls
 * onSubscribeClick, whose Throwable it passes on through its own throws clause.
 */
package ad.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubscribeClickJoinPoint extends AroundClosure {
    public SubscribeClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        SubscribeClickListener.onSubscribeClick((SubscribeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
