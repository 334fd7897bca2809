package app.feedback.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the click aspect proceeds into for a feedback image.
 */
public class FeedbackClickInvoker extends AroundClosure {

    public FeedbackClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indexes follow ImageClickListener.onClick: listener, view, join point.
        ImageClickListener.handleClick((ImageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
