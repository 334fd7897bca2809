/*
 * State must hold listener, view and join point in that order or the casts in run fail with
 * ClassCastException; run ignores its args and always returns null.
 */
package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs PremiumClickListener.openTorsanorRecords with state captured at click.
 */
public class HelpListenerInvoker extends AroundClosure {

	public HelpListenerInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		PremiumClickListener.openTorsanorRecords((PremiumClickListener) state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
