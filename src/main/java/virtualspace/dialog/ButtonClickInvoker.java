package virtualspace.dialog;

import android.view.View;

public class ButtonClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public ButtonClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // runs the original click handler with the stored listener, view and join point
        Object[] state = this.state;
        // Indexes 0, 1 and 2 must match the array order the ButtonClickListener builds for this
        // invoker.
        ButtonClickListener.handleClick((ButtonClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
