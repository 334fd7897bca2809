/*
 * AspectJ closure whose run ignores its args, calls GameInfoClickListener.openGameDetail with
 * state slots 0, 1 and 2 cast to their types, and returns null.
 */
package app.home.holder;

import android.view.View;

public class InvokeGameInfoClickAdvice extends org.aspectj.runtime.internal.AroundClosure {
    public InvokeGameInfoClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GameInfoClickListener.openGameDetail((GameInfoClickListener)this.state[0]
                , (View)this.state[1]
                , (org.aspectj.lang.JoinPoint)this.state[2]);
        return null;
    }
}
