/*
 * A closure whose run ignores its argument array and forwards state slots 0 to 2 (listener, view,
 * join point) to CancelClickListener.handleCancelClick, returning null.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包，执行 CancelClickListener 的原点击逻辑
 */
public class InstallClickInvoker extends AroundClosure {
    public InstallClickInvoker(Object[] allFields) {
        super(allFields);
    }

    @Override
    public Object run(Object[] objects) {
        CancelClickListener.handleCancelClick((CancelClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
