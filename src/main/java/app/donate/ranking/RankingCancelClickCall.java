package app.donate.ranking;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the navigation click body once the click aspect proceeds.
 */
public class RankingCancelClickCall extends AroundClosure {

    public RankingCancelClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        // The state holds listener, view and join point in that order, as set up by the listener.
        Object[] args = this.state;
        // Always returns null; the navigation body returns nothing.
        RankingCancelClickListener.runCancel((RankingCancelClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
