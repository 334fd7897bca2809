/*
 * Around closure whose run casts its stored state to Context, GameInfo and JoinPoint, in the order
 * k9 builds the array, calls openGameDetail and returns null.
 */
package app.game.search.fragment;

import android.content.Context;

import com.dalbera.lib.bean.game.GameInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GameClickInvoker extends AroundClosure {

    public GameClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] methodArgs) {
        Object[] state = this.state;
        GameSearchRecommendListFragment.openGameDetail((Context) state[0], (GameInfo) state[1], (JoinPoint) state[2]);
        return null;
    }
}
