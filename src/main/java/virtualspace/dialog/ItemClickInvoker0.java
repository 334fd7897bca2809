/*
 * Closure whose run reads the array given at construction, ordered listener, view, join point, and
 * forwards it to BackgroundDownloadClickListener.handleClick, returning null.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickInvoker0 extends AroundClosure {

    public ItemClickInvoker0(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackgroundDownloadClickListener.handleClick((BackgroundDownloadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
