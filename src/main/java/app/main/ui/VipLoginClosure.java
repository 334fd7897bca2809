/*
 * AspectJ closure whose run passes the stored fragment and join point to
 * MainFragment.showVipLoginPrompt and returns null.
 */
package app.main.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VipLoginClosure extends AroundClosure {
	public VipLoginClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MainFragment.showVipLoginPrompt((MainFragment) state[0], (JoinPoint)state[1]);
		return null;
	}
}
