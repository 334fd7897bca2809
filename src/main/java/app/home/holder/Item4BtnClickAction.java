/*
 * Closure for Item4BtnClickListener; it unpacks state as listener, view and join point, in the
 * order onClick builds it, and lets the body's Throwable propagate.
 */
package app.home.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Item4BtnClickAction extends AroundClosure {

    public Item4BtnClickAction(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        Item4BtnClickListener.onClick_aroundBody0((Item4BtnClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
