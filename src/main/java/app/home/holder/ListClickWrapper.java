package app.home.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that passes its stored listener, view and join point to AdClickListener.onClick_aroundBody0.
 */
public class ListClickWrapper extends AroundClosure {

	public ListClickWrapper(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		AdClickListener.onClick_aroundBody0((AdClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		return null;
	}
}
