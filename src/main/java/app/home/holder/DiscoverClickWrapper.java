/*
 * Closure that the click aspect runs for a discover card; it unpacks the listener, view and join
 * point in the order DiscoverItemClickListener.onClick stores them and calls its handleClick.
 */
package app.home.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverClickWrapper extends AroundClosure {

    public DiscoverClickWrapper(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        DiscoverItemClickListener.handleClick((DiscoverItemClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
