/*
 * Around-closure for the forgot-password click: its state holds the listener, the clicked view and
 * the join point, in that order, and run unpacks them for runForgetPassword.
 */
package app.login.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the body of ForgetPasswordClickListener.onClick for the click advice
public class ForgetPasswordAspect extends AroundClosure {
    public ForgetPasswordAspect(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) throws Throwable {
        ForgetPasswordClickListener.runForgetPassword((ForgetPasswordClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
