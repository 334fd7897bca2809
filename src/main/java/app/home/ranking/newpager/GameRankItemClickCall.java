/*
 * The closure carries the fragment, view, boxed position, item and join point so the statistic
 * aspect can proceed into dispatchItemClick. The position is stored as an Object and unboxed with
 * Conversions.intValue.
 */
package app.home.ranking.newpager;

import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Runs the original item click body once the statistic aspect proceeds.
public class GameRankItemClickCall extends AroundClosure {

    public GameRankItemClickCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GameRankItemNewFragment.dispatchItemClick((GameRankItemNewFragment) state[0], (View) state[1], Conversions.intValue(state[2]), (GameInfoAndTagBean) state[3], (JoinPoint) state[4]);
        return null;
    }
}
