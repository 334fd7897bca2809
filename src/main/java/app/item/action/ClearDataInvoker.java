/*
 * AroundClosure for the clear-data body: its state must hold the listener, view and join point in
 * the order ClearDataClickListener.onClick builds; run ignores its arguments and returns null.
 */
package app.item.action;

import android.view.View;

public class ClearDataInvoker extends org.aspectj.runtime.internal.AroundClosure {

    public ClearDataInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClearDataClickListener.performClearData((ClearDataClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
