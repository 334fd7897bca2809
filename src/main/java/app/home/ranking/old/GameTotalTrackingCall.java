/*
 * Built by s9 with the state {fragment, joinPoint}; run casts both entries and calls
 * HomeRankingGamePagerFragment.reportGameTotal, returning null.
 */
package app.home.ranking.old;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GameTotalTrackingCall extends AroundClosure {

	public GameTotalTrackingCall(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] ctx = this.state;
		HomeRankingGamePagerFragment.reportGameTotal((HomeRankingGamePagerFragment) ctx[0], (JoinPoint) ctx[1]);
		return null;
	}
}
