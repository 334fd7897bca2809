/*
 * Built by GameRankItemFragment.onItemClick with the state {fragment, view, boxed position, item,
 * joinPoint}. run unboxes the position with Conversions.intValue and passes all five values to
 * GameRankItemFragment.dispatchItemClick, returning null.
 */
package app.home.ranking.old;

import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemClickInvocation extends AroundClosure {

	public ItemClickInvocation(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] ctx = this.state;
		GameRankItemFragment.dispatchItemClick((GameRankItemFragment) ctx[0], (View) ctx[1], Conversions.intValue(ctx[2]), (GameInfoAndTagBean) ctx[3], (JoinPoint) ctx[4]);
		return null;
	}
}
