/*
 * Closure for one first-material click: run ignores its args and calls
 * FirstGoodsClickListener.handleClick with the listener, view and join point stored at creation.
 */
package app.tk.archive.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FirstGoodsClickAdvice extends AroundClosure {
    public FirstGoodsClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        FirstGoodsClickListener.handleClick((FirstGoodsClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
