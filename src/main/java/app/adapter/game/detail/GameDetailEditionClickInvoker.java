package app.adapter.game.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GameDetailEditionClickInvoker extends AroundClosure {
    public GameDetailEditionClickInvoker(Object[] state) {
        super(state);
    }

    // Runs the original click body with the arguments captured by the listener.
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots match the array from onClick: listener, view, join point.
        EditionClickListener.handleEditionClick((EditionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
