/*
 * The closure passed to the click advice. Its run ignores the argument array, casts the three
 * state slots back, and calls GameUpdateClickListener.applyClick, returning null.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包，执行 GameUpdateClickListener 的原点击逻辑
 */
public class GameUpdateUpdateInvoker extends AroundClosure {
    public GameUpdateUpdateInvoker(Object[] allFields) {
        super(allFields);
    }

    @Override
    public Object run(Object[] objects) {
        GameUpdateClickListener.applyClick((GameUpdateClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
