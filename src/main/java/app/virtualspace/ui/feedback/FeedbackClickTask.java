/*
 * Wraps a feedback row click as a closure that the around-advice can run later. It carries the
 * listener, view and join point in its state array.
 */
package app.virtualspace.ui.feedback;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedbackClickTask extends AroundClosure {

    public FeedbackClickTask(Object[] argsArray) {
        super(argsArray);
    }

    @Override
    public Object run(Object[] parms) {
        Object[] state = this.state;
        // The parms argument is ignored. Everything comes from the state array given to the
        // constructor, in the order listener, view, join point.
        FeedbackAppItemClickListener.handleClick((FeedbackAppItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
