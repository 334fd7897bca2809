/*
 * Closure for skip-button clicks: when the advice runs it, it casts its stored state back to
 * listener, view and join point and calls SkipClickListener.handleSkipClick.
 */
package app.init.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InitClickInvoker extends AroundClosure {
    public InitClickInvoker(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] args = this.state;
        SkipClickListener.handleSkipClick((SkipClickListener)args[0],
                (View)args[1],
                (JoinPoint)args[2]);
        return null;
    }
}
