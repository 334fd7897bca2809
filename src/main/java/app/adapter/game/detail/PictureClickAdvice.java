/*
 * Closure the click aspect runs to complete a click; run ignores its argument and passes the
 * listener, view and join point held in state to GameDetailRecommendClickListener.handleClick.
 */
package app.adapter.game.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PictureClickAdvice extends AroundClosure {
    public PictureClickAdvice(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        GameDetailRecommendClickListener.handleClick((GameDetailRecommendClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
