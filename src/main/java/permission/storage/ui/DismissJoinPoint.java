/*
 * Closure the around advice runs for a dismiss click; run ignores its argument and calls
 * handleDismiss with the stored listener, view and join point.
 */
package permission.storage.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissJoinPoint extends AroundClosure {

    public DismissJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        DismissClickListener.handleDismiss((DismissClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
