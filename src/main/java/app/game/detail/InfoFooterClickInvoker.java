/*
 * AspectJ around-closure: run unpacks a BackClickListener, the clicked view and the join point
 * from its state array and passes them to that listener's onClickAdvice.
 */
package app.game.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InfoFooterClickInvoker extends AroundClosure {
    public InfoFooterClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.onClickAdvice((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
