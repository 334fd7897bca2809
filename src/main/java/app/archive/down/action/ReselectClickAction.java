/*
 * Closure passed to the click aspect; run unpacks the state array in the order listener, view,
 * join point and calls ReselectClickListener.reselect.
 */
package app.archive.down.action;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 重新提取按钮点击后的执行入口。
 */
public class ReselectClickAction extends AroundClosure {
    public ReselectClickAction(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        ReselectClickListener.reselect((ReselectClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
