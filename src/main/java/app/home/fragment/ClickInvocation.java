package app.home.fragment;

import android.view.View;

import n1.a.b.c;
import n1.a.c.b.a;

/**
 * Runs the deferred body of the search click with the arguments packed in
 * SearchClickListener.onClick.
 */
public class ClickInvocation extends a {
	public ClickInvocation(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] args) {
		// Slot order is {listener, view, joinPoint}, matching the array built in onClick.
		Object[] state = this.a_4;
		SearchClickListener.runOnClick((SearchClickListener) state[0], (View) state[1], (c) state[2]);
		return null;
	}
}
