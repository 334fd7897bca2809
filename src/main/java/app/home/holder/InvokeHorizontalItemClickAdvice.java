/*
 * AspectJ closure whose run ignores its args, calls HorizontalItemClickListener.openGameDetail
 * with state slots 0, 1 and 2 cast to their types, and returns null.
 */
package app.home.holder;

import android.view.View;

public class InvokeHorizontalItemClickAdvice extends org.aspectj.runtime.internal.AroundClosure {
    public InvokeHorizontalItemClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        HorizontalItemClickListener.openGameDetail((HorizontalItemClickListener)this.state[0]
                , (View)this.state[1]
                , (org.aspectj.lang.JoinPoint)this.state[2]);
        return null;
    }
}
