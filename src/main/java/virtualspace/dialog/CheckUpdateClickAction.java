/*
 * Closure whose run reads its stored state array as listener, view and join point, in that order,
 * and calls CheckUpdateClickListener.onClickAdvice with them.
 */
package virtualspace.dialog;

import android.view.View;

public class CheckUpdateClickAction extends org.aspectj.runtime.internal.AroundClosure {
    public CheckUpdateClickAction(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objects = this.state;
        CheckUpdateClickListener.onClickAdvice((CheckUpdateClickListener) objects[0], (View) objects[1], (org.aspectj.lang.JoinPoint) objects[2]);
        return null;
    }
}
