package ui.tiplayout;

import android.view.View;

import com.dalbera.lib.settings.widget.RequestModsTipDismissListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Woven closure that runs the original click body of the tip dismiss listener
public class RequestModsTipDismissClosure extends AroundClosure {
    public RequestModsTipDismissClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Ignores args and uses the captured state, so the dismiss goes to the view the closure
        // was built with.
        Object[] state = this.state;
        RequestModsTipDismissListener.dispatchClick((RequestModsTipDismissListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
