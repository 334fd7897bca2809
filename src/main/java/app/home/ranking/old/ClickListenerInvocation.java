/*
 * Built by HomeRankPagerClickListener.onClick with the state {listener, view, joinPoint}; run
 * casts all three entries and calls HomeRankPagerClickListener.handleClick, returning null.
 */
package app.home.ranking.old;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickListenerInvocation extends AroundClosure {

	public ClickListenerInvocation(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] ctx = this.state;
		HomeRankPagerClickListener.handleClick((HomeRankPagerClickListener) ctx[0], (View) ctx[1], (JoinPoint) ctx[2]);
		return null;
	}
}
