/*
 * Around-closure for the watch click: run unpacks listener, view and join point and calls
 * onWatchClick, declaring the NoSuchMethodException that the callback may raise.
 */
package ad.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WatchClickJoinPoint extends AroundClosure {
    public WatchClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        Object[] state = this.state;
        WatchVideoClickListener.onWatchClick((WatchVideoClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
