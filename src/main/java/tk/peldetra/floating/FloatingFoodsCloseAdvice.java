/*
 * Closure for one content tap: run ignores its args and calls
 * FloatingFoodsCloseListener.handleClick with the listener, view and join point stored at
 * creation.
 */
package tk.peldetra.floating;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FloatingFoodsCloseAdvice extends AroundClosure {
    public FloatingFoodsCloseAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        FloatingFoodsCloseListener.handleClick((FloatingFoodsCloseListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
