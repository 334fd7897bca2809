/*
 * Around-advice closure for the header title click: run ignores its args and calls handleClick
 * with the stored listener, view and join point, passing on any Throwable it throws.
 */
package app.ui.mods;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RequestModsSucHeaderClickCall extends AroundClosure {
    public RequestModsSucHeaderClickCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        RequestModsSucHeaderClickListener.handleClick((RequestModsSucHeaderClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
