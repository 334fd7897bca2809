package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包，执行 InstallExtCancelClickListener 的原点击逻辑
 */
public class ClickInvokerB extends AroundClosure {
    public ClickInvokerB(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        InstallExtCancelClickListener.handleClick((InstallExtCancelClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
