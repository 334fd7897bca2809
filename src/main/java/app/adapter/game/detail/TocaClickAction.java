/*
 * Closure that the around-click hook invokes to run GameDetailTocaClickListener.handleClick from
 * its stored listener, view and join point; run ignores its argument, returns null, and lets
 * NoSuchMethodException propagate.
 */
package app.adapter.game.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TocaClickAction extends AroundClosure {
    public TocaClickAction(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) throws NoSuchMethodException {
        GameDetailTocaClickListener.handleClick((GameDetailTocaClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
