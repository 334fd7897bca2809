/*
 * A closure run by the click advice. It ignores its argument array, casts the three state slots
 * back to listener, view and join point, and calls MemorySearchClickListener.applyClick, returning
 * null.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包，执行 MemorySearchClickListener 的原点击逻辑
 */
public class MemorySearchClickInvoker extends AroundClosure {
    public MemorySearchClickInvoker(Object[] allFields) {
        super(allFields);
    }

    @Override
    public Object run(Object[] objects) {
        MemorySearchClickListener.applyClick((MemorySearchClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
