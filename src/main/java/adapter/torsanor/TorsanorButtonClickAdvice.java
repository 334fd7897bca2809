package adapter.torsanor;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the torsanor button click body when the click aspect proceeds.
public class TorsanorButtonClickAdvice extends AroundClosure {
    public TorsanorButtonClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on the order listener, view, join point packed in
        // TorsanorButtonClickListener.onClick.
        TorsanorButtonClickListener.handleBookButtonClick((TorsanorButtonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
