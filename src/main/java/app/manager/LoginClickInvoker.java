/*
 * An around-closure for the user-name tap. Its run method reads the listener, the view and the
 * join point from its state array, in that order, and forwards them to
 * VSLoginClickListener.handleClick.
 */
package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginClickInvoker extends AroundClosure {
    public LoginClickInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] params) throws NoSuchMethodException {
        Object[] args = this.state;
        VSLoginClickListener.handleClick((VSLoginClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
