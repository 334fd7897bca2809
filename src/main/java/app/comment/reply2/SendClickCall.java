package app.comment.reply2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the send click body once the click aspect proceeds.
 */
public class SendClickCall extends AroundClosure {

    public SendClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) throws Throwable {
        // The state holds listener, view and join point in that order, as set up in
        // SendClickListener.onClick.
        Object[] args = this.state;
        // Any Throwable from p9, login check included, passes through to the caller.
        SendClickListener.runSend((SendClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
