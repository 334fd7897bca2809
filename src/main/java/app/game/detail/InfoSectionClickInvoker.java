/*
 * AspectJ around-closure: run unpacks a PayCooperationClickListener, the clicked view and the join
 * point from its state array and passes them to that listener's onClickAdvice.
 */
package app.game.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InfoSectionClickInvoker extends AroundClosure {
    public InfoSectionClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PayCooperationClickListener.onClickAdvice((PayCooperationClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
