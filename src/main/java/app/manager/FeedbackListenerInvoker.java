package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs SelectItemClickListener.postSelectItemEvent with the listener, view and join
 * point held in state.
 */
public class FeedbackListenerInvoker extends AroundClosure {

	public FeedbackListenerInvoker(Object[] re) {
		super(re);
	}

	@Override
	public Object run(Object[] args) {
		Object[] t = state;
		// Casts assume state is listener, view, join point.
		SelectItemClickListener.postSelectItemEvent((SelectItemClickListener) t[0], (View)t[1], (JoinPoint)t[2]);
		return null;
	}
}
