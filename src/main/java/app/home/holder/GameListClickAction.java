/*
 * Closure given to TaskExecutor by GameListClickListener.onClick; when run, it unpacks its state
 * as listener, view and join point and calls the click body.
 */
package app.home.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GameListClickAction extends AroundClosure {

    public GameListClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GameListClickListener.onClick_aroundBody0((GameListClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
