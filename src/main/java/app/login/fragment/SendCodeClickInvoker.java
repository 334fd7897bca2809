package app.login.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the original body of the send-code click handler.
 */
public class SendCodeClickInvoker extends AroundClosure {
    public SendCodeClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are filled by SendCodeClickListener.onClick as {listener, view, join point},
        // so both places must change together.
        SendCodeClickListener.invokeSendCode((SendCodeClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
