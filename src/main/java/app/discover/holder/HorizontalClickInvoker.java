/*
 * Closure built by DiscoverHorizontalHolder.onItemClick. run ignores its arguments, reads holder,
 * view, boxed position, game bean and join point by index, unboxes the position and calls
 * recordItemClick.
 */
package app.discover.holder;

import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HorizontalClickInvoker extends AroundClosure {
    public HorizontalClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] varargs) {
        DiscoverHorizontalHolder.recordItemClick((DiscoverHorizontalHolder)this.state[0], (View)this.state[1], Conversions.intValue(this.state[2]), (GameInfoAndTagBean)this.state[3], (JoinPoint)this.state[4]);
        return null;
    }
}
