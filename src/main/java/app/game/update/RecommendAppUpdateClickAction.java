/*
 * AspectJ closure that runs the update button's click body when the click aspect proceeds; its
 * state array must hold the listener, the view and the join point in that order, as
 * RecommendAppUpdateClickListener.onClick builds it.
 */
package app.game.update;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击事件切面的闭包，执行原 onClick 方法体
 */
public class RecommendAppUpdateClickAction extends AroundClosure {
    public RecommendAppUpdateClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecommendAppUpdateFragment.RecommendAppUpdateClickListener.handleClick((RecommendAppUpdateFragment.RecommendAppUpdateClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
