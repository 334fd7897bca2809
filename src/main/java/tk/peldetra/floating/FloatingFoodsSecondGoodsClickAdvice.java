/*
 * Closure for one second-material click in the floating foods dialog: run ignores its args and
 * calls FloatingFoodsSecondGoodsClickListener.handleClick with the listener, view and join point
 * stored at creation.
 */
package tk.peldetra.floating;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FloatingFoodsSecondGoodsClickAdvice extends AroundClosure {
    public FloatingFoodsSecondGoodsClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        FloatingFoodsSecondGoodsClickListener.handleClick((FloatingFoodsSecondGoodsClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
