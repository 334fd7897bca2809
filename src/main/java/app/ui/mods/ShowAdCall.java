/*
 * Closure that AdAspect's advice proceeds with: run ignores its args and calls the empty
 * onShowAdComplete with the stored fragment and join point.
 */
package app.ui.mods;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowAdCall extends AroundClosure {
    public ShowAdCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        RequestModsSucFragment.onShowAdComplete((RequestModsSucFragment) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
