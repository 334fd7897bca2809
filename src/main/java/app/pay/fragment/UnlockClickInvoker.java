/*
 * An AspectJ around-closure whose run calls UnlockClickListener.handleUnlockClick with the
 * listener, view and join point stored in its state array.
 */
package app.pay.fragment;

import android.view.View;

import com.dalbera.plugin.lib.pay.fragment.UnlockClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnlockClickInvoker extends AroundClosure {

	public UnlockClickInvoker(Object[] arguments) {
		super(arguments);
	}

	@Override
	public Object run(Object[] args) {
		UnlockClickListener.handleUnlockClick((UnlockClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}

}
