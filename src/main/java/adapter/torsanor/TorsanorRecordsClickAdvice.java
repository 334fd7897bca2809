package adapter.torsanor;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the records row's options click body when the click aspect proceeds.
public class TorsanorRecordsClickAdvice extends AroundClosure {
    public TorsanorRecordsClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must be packed as listener, view, join point to match these casts.
        ShowOptionsListener.showOptionsAdvice((ShowOptionsListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
