/*
 * Closure that the click aspect runs for a card title click; it reads the listener, view and join
 * point from its state, in the order HorizontalCoverClickListener.onClick packs them, and calls
 * handleClick.
 */
package app.home.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CoverClickWrapper extends AroundClosure {

    public CoverClickWrapper(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        HorizontalCoverClickListener.handleClick((HorizontalCoverClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
