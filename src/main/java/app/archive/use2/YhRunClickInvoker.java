/*
 * AspectJ around-closure that unpacks its state array (listener, view, join point), calls
 * YhRunClickListener.runOnClick and returns null.
 */
package app.archive.use2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class YhRunClickInvoker extends AroundClosure {

    public YhRunClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        YhRunClickListener.runOnClick((YhRunClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
