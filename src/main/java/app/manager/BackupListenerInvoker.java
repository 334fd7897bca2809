package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the LoginClickListener body with the listener, view and join point held in
 * state.
 */
public class BackupListenerInvoker extends AroundClosure {

	public BackupListenerInvoker(Object[] re) {
		super(re);
	}

	@Override
	public Object run(Object[] args) throws Throwable {
		Object[] t = state;
		// Casts fail if state is not in listener, view, join point order.
		LoginClickListener.invokeCollect((LoginClickListener) t[0], (View)t[1], (JoinPoint)t[2]);
		return null;
	}
}
