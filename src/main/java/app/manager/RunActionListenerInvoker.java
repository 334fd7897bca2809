package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs RunActionListener.runAction with the listener, view and join point held in
 * state.
 */
public class RunActionListenerInvoker extends AroundClosure {

	public RunActionListenerInvoker(Object[] re) {
		super(re);
	}

	@Override
	public Object run(Object[] args) throws Throwable {
		Object[] t = state;
		// Casts require state ordered as listener, view, join point.
		RunActionListener.runAction((RunActionListener) t[0], (View)t[1], (JoinPoint)t[2]);
		return null;
	}
}
