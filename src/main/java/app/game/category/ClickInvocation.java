/*
 * An AroundClosure whose run ignores its argument and calls handleClick with the listener, view
 * and join point stored at construction, in that order.
 */
package app.game.category;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickInvocation extends AroundClosure {
    public ClickInvocation(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] params) {
        CategoryClickListener.handleClick((CategoryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
