/*
 * Closure handed to TaskExecutor.aroundOnClick; when run, it unpacks the listener, view and join
 * point stored by RecommendClickListener.onClick, calls the static onClick, and returns null.
 */
package game.search.recommend;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendClickCall extends AroundClosure {
    public RecommendClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecommendClickListener.onClick((RecommendClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
