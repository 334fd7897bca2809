/*
 * Around-closure whose run passes its stored listener, view and join point, in that order, to
 * GameItemEnterListener.onClickBody and returns null.
 */
package app.ui.comment.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GameItemEnterInvoker extends AroundClosure {

    public GameItemEnterInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GameItemEnterListener.onClickBody((GameItemEnterListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
