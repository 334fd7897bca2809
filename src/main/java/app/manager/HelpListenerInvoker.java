package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs PremiumClickListener.openTorsanorRecords with state captured at click.
 */
public class HelpListenerInvoker extends AroundClosure {

	public HelpListenerInvoker(Object[] re) {
		super(re);
	}

	@Override
	public Object run(Object[] args) {
		Object[] t = state;
		// State must be ordered listener, view, join point.
		PremiumClickListener.openTorsanorRecords((PremiumClickListener) t[0], (View)t[1], (JoinPoint)t[2]);
		return null;
	}
}
