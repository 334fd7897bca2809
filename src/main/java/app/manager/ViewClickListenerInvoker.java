package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs ViewClickListener.handleViewClick with the listener, view and join point held
 * in state.
 */
public class ViewClickListenerInvoker extends AroundClosure {

	public ViewClickListenerInvoker(Object[] re) {
		super(re);
	}

	@Override
	public Object run(Object[] args) throws Throwable {
		Object[] t = state;
		// Always returns null after the call; the advice gets no result value.
		ViewClickListener.handleViewClick((ViewClickListener) t[0], (View)t[1], (JoinPoint)t[2]);
		return null;
	}
}
