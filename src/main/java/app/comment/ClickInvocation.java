/*
 * Lets around advice proceed into ClickListener.handleClick, using the listener, view and join
 * point captured at click time.
 */
package app.comment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click handler body.
public class ClickInvocation extends AroundClosure {
    public ClickInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order must be listener, view, join point.
        ClickListener.handleClick((ClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
