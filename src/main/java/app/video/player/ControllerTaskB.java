/*
 * Around-advice closure for the full-screen button: the woven code stores the listener, the
 * clicked view and the join point in state in that order, and run casts them back to call the
 * click body.
 */
package app.video.player;

import android.view.View;

import com.dalbera.video.widget.ScreenClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the woven click body of the full-screen button listener
public class ControllerTaskB extends AroundClosure {

    public ControllerTaskB(Object[] args) {
        super(args);
    }

    /**
     * The args passed to run are ignored in favour of the captured state, and the result is always
     * null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScreenClickListener.onClickBody(
                ((ScreenClickListener) state[0]),
                ((View) state[1]),
                ((JoinPoint) state[2]));
        return null;
    }
}
