/*
 * Closure whose run ignores its args, casts the state slots as listener, view and join point, and
 * calls SelectItemClickListener.postSelectItemEvent, returning null.
 */
package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedbackListenerInvoker extends AroundClosure {

	public FeedbackListenerInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		SelectItemClickListener.postSelectItemEvent((SelectItemClickListener) state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
