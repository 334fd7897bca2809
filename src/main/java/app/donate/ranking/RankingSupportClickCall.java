package app.donate.ranking;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the donate button click body once the click aspect proceeds.
 */
public class RankingSupportClickCall extends AroundClosure {

    public RankingSupportClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        // The state holds listener, view and join point in that order, as set up by the listener.
        Object[] args = this.state;
        // Always returns null; opening the account page returns nothing.
        RankingSupportClickListener.runSupport((RankingSupportClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
