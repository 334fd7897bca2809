/*
 * Closure the click aspect runs to perform a store row click, calling
 * StoreClickListener.onStoreClick with the listener, view and join point held in state.
 */
package app.adapter.game.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreClickAdvice extends AroundClosure {
    public StoreClickAdvice(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) throws NoSuchMethodException {
        StoreClickListener.onStoreClick((StoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
