/*
 * Closure that, when the statistic advice proceeds, calls HomeItem4BtnHolder.clickBtn0_aroundBody0
 * with the join point stored as its only state entry.
 */
package app.home.holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickBtn0Action extends AroundClosure {

    public ClickBtn0Action(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        HomeItem4BtnHolder.clickBtn0_aroundBody0((JoinPoint) this.state[0]);
        return null;
    }
}
