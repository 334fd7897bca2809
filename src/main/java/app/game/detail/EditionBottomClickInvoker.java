/*
 * AspectJ around-closure: when the advice proceeds, run unpacks the listener, the clicked view and
 * the join point from its state array and calls onBottomClick.
 */
package app.game.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditionBottomClickInvoker extends AroundClosure {
    public EditionBottomClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EditionBottomClickListener.onBottomClick((EditionBottomClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
