/*
 * Closure that the around-click hook invokes to run GameDetailUpdateClickListener.handleClick,
 * reading listener, view and join point from the stored state in that order; run ignores its
 * argument and returns null.
 */
package app.adapter.game.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpdateClickAction extends AroundClosure {
    public UpdateClickAction(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        GameDetailUpdateClickListener.handleClick((GameDetailUpdateClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
