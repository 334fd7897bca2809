/*
 * Wraps a search click as an AspectJ around-closure; run reads the listener, view and join point
 * from state and calls SearchClickListener.runOnClick.
 */
package app.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickInvocation extends AroundClosure {
	public ClickInvocation(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		SearchClickListener.runOnClick((SearchClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
