/*
 * Closure handed to TaskExecutor's around advice for the add button; when the advice proceeds, run
 * unpacks listener, view and join point and calls addMiniGames.
 */
package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MiniGamesAddJoinPoint extends AroundClosure {

    public MiniGamesAddJoinPoint(Object[] ajcArgs) {
        super(ajcArgs);
    }

    @Override
    public Object run(Object[] adviceArgs) {

        MiniGamesAddListener.addMiniGames((MiniGamesAddListener) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
