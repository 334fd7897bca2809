/*
 * Built by w9 with the state {fragment, joinPoint}; run casts both entries and calls
 * HomeRankingGamePagerFragment.reportGameRising, returning null.
 */
package app.home.ranking.old;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GameRisingTrackingCall extends AroundClosure {

	public GameRisingTrackingCall(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] ctx = this.state;
		HomeRankingGamePagerFragment.reportGameRising((HomeRankingGamePagerFragment) ctx[0], (JoinPoint) ctx[1]);
		return null;
	}
}
