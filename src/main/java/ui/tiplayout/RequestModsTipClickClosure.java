package ui.tiplayout;

import android.view.View;

import com.dalbera.lib.settings.widget.RequestModsTipClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Woven closure that runs the original click body of the tip click listener
public class RequestModsTipClickClosure extends AroundClosure {
    public RequestModsTipClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        // Ignores args and uses the captured state, so the click always goes to the view the
        // closure was built with.
        Object[] state = this.state;
        RequestModsTipClickListener.dispatchClick((RequestModsTipClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
