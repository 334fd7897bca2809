/*
 * A closure handed to the click advice. Its run ignores the argument array, casts the three state
 * slots back to listener, view and join point, and calls
 * FloatingPermissionClickListener.applyClick, returning null.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包，执行 FloatingPermissionClickListener 的原点击逻辑
 */
public class FloatingPermissionInvoker extends AroundClosure {
    public FloatingPermissionInvoker(Object[] allFields) {
        super(allFields);
    }

    @Override
    public Object run(Object[] objects) {
        FloatingPermissionClickListener.applyClick((FloatingPermissionClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
