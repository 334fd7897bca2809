package app.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for ManagerFragment.openFavorites; its state has only two slots and no view.
 */
public class ManagerActionInvoker extends AroundClosure {

	public ManagerActionInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) throws Throwable {
		Object[] state = this.state;
		// State must be fragment first, then join point.
		ManagerFragment.openFavorites((ManagerFragment) state[0], (JoinPoint)state[1]);
		return null;
	}
}
