/*
 * Carries a game-icon click into the click aspect. run unpacks the listener, view and join point
 * from state, in the order onClick stored them, and calls onMapDetailClick.
 */
package app.tk.main.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MapDetailClickClosure extends AroundClosure {

    public MapDetailClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        MapDetailClickListener.onMapDetailClick((MapDetailClickListener) values[0], (View) values[1], (JoinPoint) values[2]);
        return null;
    }
}
