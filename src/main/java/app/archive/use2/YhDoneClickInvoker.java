/*
 * AspectJ around-closure that unpacks its state array (listener, clicked view, join point), calls
 * YhDoneClickListener.runOnClick and returns null.
 */
package app.archive.use2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class YhDoneClickInvoker extends AroundClosure {

    public YhDoneClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        YhDoneClickListener.runOnClick((YhDoneClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
