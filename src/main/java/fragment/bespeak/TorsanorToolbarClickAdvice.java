package fragment.bespeak;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the navigation click body when the click aspect proceeds.
public class TorsanorToolbarClickAdvice extends AroundClosure {
    public TorsanorToolbarClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state array is packed by the listener's onClick as listener, view, join point, and
        // these casts depend on that order.
        Object[] state = this.state;
        NavigationClickListener.handleNavigationClick((NavigationClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
