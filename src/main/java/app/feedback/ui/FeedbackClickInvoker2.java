/*
 * Wraps a help-page click for AspectJ around advice: run unpacks the listener, view and join point
 * stored at construction and calls HelperClickListener.handleClick, returning null.
 */
package app.feedback.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedbackClickInvoker2 extends AroundClosure {

    public FeedbackClickInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HelperClickListener.handleClick((HelperClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
