/*
 * Around-closure for the face pager's toggle button. run ignores its argument and unpacks
 * listener, view and join point from state in the order FacePagerToggleListener.onClick stored
 * them. It then calls handleClick and returns null.
 */
package app.reply;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切换显示和隐藏 Invoker
 */
public class FacePagerToggleInvoker extends AroundClosure {

    /**
     * @param args 参数
     */
    public FacePagerToggleInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] arg0) {
        FacePagerToggleListener.handleClick((FacePagerToggleListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}
