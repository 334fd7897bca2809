/*
 * AspectJ closure that runs the recommend title's click body when the click aspect proceeds; its
 * state must hold the listener, the view and the join point in that order, matching
 * RequestAppUpdateClickListener.onClick.
 */
package app.game.update;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击事件切面的闭包，执行原 onClick 方法体
 */
public class RequestAppUpdateClickAction extends AroundClosure {
    public RequestAppUpdateClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RequestAppUpdateSucFragment.RequestAppUpdateClickListener.handleClick((RequestAppUpdateSucFragment.RequestAppUpdateClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
