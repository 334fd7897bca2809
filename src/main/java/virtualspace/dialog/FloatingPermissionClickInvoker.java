/*
 * A closure that, when the around-advice proceeds, ignores its argument array and forwards the
 * three saved state slots (listener, view and join point) to TertiaryClickListener.onClickAdvice,
 * returning null.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包，执行 TertiaryClickListener 的原点击逻辑
 */
public class FloatingPermissionClickInvoker extends AroundClosure {
    public FloatingPermissionClickInvoker(Object[] allFields) {
        super(allFields);
    }

    @Override
    public Object run(Object[] objects) {
        TertiaryClickListener.onClickAdvice((TertiaryClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
