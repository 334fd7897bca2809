/*
 * Closure state holds the listener, view and join point; when the click aspect proceeds, run
 * unpacks them and selects sort tab 0.
 */
package app.home.ranking.newpager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SortAllClickCall extends AroundClosure {

    public SortAllClickCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SortAllClickListener.selectAllSort((SortAllClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
