/*
 * Around-closure that, when the permission aspect proceeds, passes its stored fragment and join
 * point to startAllDownloads.
 */
package app.ui.game.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartAllAdvice extends AroundClosure {

    public StartAllAdvice(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        GameAppUpdateFragment.startAllDownloads((GameAppUpdateFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
