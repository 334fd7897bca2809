/*
 * Closure that runs PraiseClickListener's click advice with the listener, view and join point held
 * in its state array.
 */
package app.adapter.donate;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DonateRankingBridge extends AroundClosure {
    public DonateRankingBridge(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        // The indexes must match the order onClick packs them in, or a cast fails.
        PraiseClickListener.onClickAdvice((PraiseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
