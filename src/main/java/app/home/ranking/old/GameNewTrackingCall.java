/*
 * Built by u9 with the state {fragment, joinPoint}; run casts both entries and calls
 * HomeRankingGamePagerFragment.reportGameNew, returning null.
 */
package app.home.ranking.old;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GameNewTrackingCall extends AroundClosure {

	public GameNewTrackingCall(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] ctx = this.state;
		HomeRankingGamePagerFragment.reportGameNew((HomeRankingGamePagerFragment) ctx[0], (JoinPoint) ctx[1]);
		return null;
	}
}
