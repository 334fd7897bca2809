/*
 * Closure whose run ignores its args, casts the state slots as listener, view and join point, and
 * calls ViewClickListener.handleViewClick, returning null.
 */
package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickListenerInvoker extends AroundClosure {

	public ViewClickListenerInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) throws Throwable {
		Object[] state = this.state;
		ViewClickListener.handleViewClick((ViewClickListener) state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
