/*
 * Around closure whose run reads only its stored state, casts index 0 to Context and index 1 to
 * JoinPoint, calls openAdPage and returns null.
 */
package app.game.search.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdClickInvoker extends AroundClosure {

    public AdClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] methodArgs) {
        Object[] state = this.state;
        GameSearchRecommendListFragment.openAdPage((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
