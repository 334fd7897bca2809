/*
 * Built by m9 with the state {fragment, joinPoint}; run casts both entries and calls
 * HomeRankingGamePagerFragment.reportAppTotal, returning null.
 */
package app.home.ranking.old;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppTotalTrackingCall extends AroundClosure {

	public AppTotalTrackingCall(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] ctx = this.state;
		HomeRankingGamePagerFragment.reportAppTotal((HomeRankingGamePagerFragment) ctx[0], (JoinPoint) ctx[1]);
		return null;
	}
}
