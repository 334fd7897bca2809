package app.login.fragment;

import android.view.View;

import n1.a.c.b.a;

/**
 * Closure that runs the original body of the send-code click handler.
 */
public class SendCodeClickInvoker extends a {
    public SendCodeClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        Object[] state = this.a_4;
        // The slots are filled by SendCodeClickListener.onClick as {listener, view, join point},
        // so both places must change together.
        SendCodeClickListener.invokeSendCode((SendCodeClickListener) state[0], (View) state[1], (n1.a.b.c) state[2]);
        return null;
    }
}
