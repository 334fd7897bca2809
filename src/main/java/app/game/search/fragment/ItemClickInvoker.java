/*
 * Around closure whose run casts its stored state back to the ItemClickListener, the clicked View
 * and the JoinPoint, in the order onClick stored them, and calls invokeItemClick.
 */
package app.game.search.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickInvoker extends AroundClosure {

    public ItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] methodArgs) throws Throwable {
        Object[] state = this.state;
        ItemClickListener.invokeItemClick((ItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
