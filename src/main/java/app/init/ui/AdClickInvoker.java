/*
 * Closure given to the around-click advice for splash ad clicks; running it unpacks the listener,
 * view and join point from its state and calls AdClickListener.handleAdClick.
 */
package app.init.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdClickInvoker extends AroundClosure {
    public AdClickInvoker(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] args = this.state;
        AdClickListener.handleAdClick((AdClickListener)args[0],
                (View)args[1],
                (JoinPoint)args[2]);
        return null;
    }
}
