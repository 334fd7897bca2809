/*
 * Closure that unpacks its state as presenter, boxed boolean and join point, in that order. It
 * passes them to GameDetailPresenter.follow and returns null.
 */
package app.game.detail2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FollowInvoker extends AroundClosure {
    public FollowInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GameDetailPresenter.follow((GameDetailPresenter) state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
