package app.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for ManagerFragment.openFavorites; its state has only two slots and no view.
 */
public class ManagerActionInvoker extends AroundClosure {

	public ManagerActionInvoker(Object[] re) {
		super(re);
	}

	@Override
	public Object run(Object[] args) throws Throwable {
		Object[] t = state;
		// State must be fragment first, then join point.
		ManagerFragment.openFavorites((ManagerFragment) t[0], (JoinPoint)t[1]);
		return null;
	}
}
