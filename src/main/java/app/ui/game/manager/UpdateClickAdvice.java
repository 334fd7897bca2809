/*
 * Around-closure that, when the click aspect proceeds, passes its stored listener, view and join
 * point to UpdateClickListener.invokeClick and lets anything onUpdateAllClick throws propagate.
 */
package app.ui.game.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpdateClickAdvice extends AroundClosure {

    public UpdateClickAdvice(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) throws Throwable {
        GameAppUpdateFragment.UpdateClickListener.invokeClick((GameAppUpdateFragment.UpdateClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
