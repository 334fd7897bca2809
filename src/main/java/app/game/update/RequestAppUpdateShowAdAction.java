/*
 * AspectJ closure for the advice around ea: run passes the fragment and the join point from its
 * state array, in that order, to the empty body onShowAdAdvice.
 */
package app.game.update;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 广告切面的闭包，执行原 showAd 方法体
 */
public class RequestAppUpdateShowAdAction extends AroundClosure {
    public RequestAppUpdateShowAdAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RequestAppUpdateSucFragment.onShowAdAdvice((RequestAppUpdateSucFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
