/*
 * Packs a click listener, its view and the click join point into AspectJ around-closure state, so
 * that advice can later run TaskStopClickListener.onClickBody with them.
 */
package app.archive.down.action;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogClickAction extends AroundClosure {
    public DialogClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state slots are read by position, so the array must be built in the order listener,
        // view, join point.
        TaskStopClickListener.onClickBody((TaskStopClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
