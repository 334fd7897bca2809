/*
 * Closure that the around-click hook invokes to run GameDetailTipsClickListener.handleClick, with
 * the listener, view and join point stored at construction in that order; run ignores its argument
 * and returns null.
 */
package app.adapter.game.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TipsClickAction extends AroundClosure {
    public TipsClickAction(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        GameDetailTipsClickListener.handleClick((GameDetailTipsClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
