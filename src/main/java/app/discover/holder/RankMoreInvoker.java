/*
 * Closure built by RankMoreClickListener.onClick; run reads listener, view and join point by
 * index, calls invokeMoreClick and returns null.
 */
package app.discover.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RankMoreInvoker extends AroundClosure {
    public RankMoreInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] varargs) {
        DiscoverRankHolder.RankMoreClickListener.invokeMoreClick((DiscoverRankHolder.RankMoreClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
