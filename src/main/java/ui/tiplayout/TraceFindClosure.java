/*
 * AspectJ around closure holding the RequestModsTipLayout in state[0] and the JoinPoint in
 * state[1]. run ignores its arguments, passes both to traceFindRequest and returns null.
 */
package ui.tiplayout;

import com.dalbera.lib.settings.widget.RequestModsTipLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Woven closure that runs the original body of RequestModsTipLayout.traceFindRequest
public class TraceFindClosure extends AroundClosure {
    public TraceFindClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RequestModsTipLayout.traceFindRequest((RequestModsTipLayout) state[0], (JoinPoint) state[1]);
        return null;
    }
}
