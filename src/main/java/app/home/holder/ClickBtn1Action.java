/*
 * Closure for the second button: state[0] is cast to JoinPoint, so HomeItem4BtnHolder.H must put
 * the join point first.
 */
package app.home.holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickBtn1Action extends AroundClosure {

    public ClickBtn1Action(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        HomeItem4BtnHolder.clickBtn1_aroundBody2((JoinPoint) this.state[0]);
        return null;
    }
}
