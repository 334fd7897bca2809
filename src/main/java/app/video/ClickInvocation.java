/*
 * AspectJ around-closure whose state array holds the listener, the view and the join point, in
 * that order; run casts each slot and calls BackClickListener.handleClick.
 */
package app.video;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickInvocation extends AroundClosure {
    public ClickInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.handleClick((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
