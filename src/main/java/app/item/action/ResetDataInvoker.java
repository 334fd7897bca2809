/*
 * AroundClosure for the reset body: its state must hold the listener, view and join point in the
 * order ResetDataClickListener.onClick builds; run passes them to performReset and returns null.
 */
package app.item.action;

import android.view.View;

public class ResetDataInvoker extends org.aspectj.runtime.internal.AroundClosure {

    public ResetDataInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ResetDataClickListener.performReset((ResetDataClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
