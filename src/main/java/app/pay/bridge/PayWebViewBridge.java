package app.pay.bridge;

import android.view.View;

import app.game.detail.BackClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the original click body of the pay web view listener.
 */
public class PayWebViewBridge extends AroundClosure {
    /**
     * state holds the listener, the view and the join point, in that order.
     */
    public PayWebViewBridge(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        // The casts fail if state is not in listener, view, join point order.
        Object[] state = this.state;
        BackClickListener.onClickAdvice((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
