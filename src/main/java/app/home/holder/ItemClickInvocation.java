/*
 * Around closure for carousel banner taps: run casts its state back to the ItemClickListener, view
 * and join point, then handleClick reports the ad click and opens its target; run returns null.
 */
package app.home.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickInvocation extends AroundClosure {
    public ItemClickInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        HomeImageCarouselHolder.ItemClickListener.handleClick(
                (HomeImageCarouselHolder.ItemClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
