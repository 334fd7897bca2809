/*
 * Around-advice closure for the play button: the woven code packs the listener, the clicked view
 * and the join point into state in that order, and run unpacks them to call the click body.
 */
package app.video.player;

import android.view.View;

import com.dalbera.video.widget.PlayClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the woven click body of the play button listener
public class ControllerTaskA extends AroundClosure {


    public ControllerTaskA(Object[] args) {
        super(args);
    }

    /**
     * The args passed to run are ignored; only the captured state is used, and the result is
     * always null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PlayClickListener.onClickBody(
                ((PlayClickListener) state[0]),
                ((View) state[1]),
                ((JoinPoint) state[2]));
        return null;
    }
}
