package app.adapter.game.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GameDetailDescClickInvoker extends AroundClosure {
    public GameDetailDescClickInvoker(Object[] state) {
        super(state);
    }

    // Runs the original click body with the arguments captured by the listener.
    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        Object[] state = this.state;
        // Slot order must match onClick: listener, view, join point.
        DescClickListener.toggleDescription((DescClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
