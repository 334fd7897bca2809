package adapter.torsanor;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the list item click body when the click aspect proceeds.
public class TorsanorListClickAdvice extends AroundClosure {
    public TorsanorListClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is listener, view, join point, as packed in
        // TorsanorItemClickListener.onClick.
        TorsanorItemClickListener.handleItemClick((TorsanorItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
