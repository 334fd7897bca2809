package app.brarivex.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure run by the click aspect that forwards the captured state to the close handler.
 */
public class BrariVexClickInvoker extends AroundClosure {
    public BrariVexClickInvoker(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // The state order is listener, view, join point, matching how CloseClickListener builds
        // it.
        Object[] args = this.state;
        CloseClickListener.handleClose((CloseClickListener)args[0],
                (View)args[1],
                (JoinPoint)args[2]);
        return null;
    }
}
