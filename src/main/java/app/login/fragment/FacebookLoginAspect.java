/*
 * Around-closure for the Facebook button: its state array holds the listener, the clicked view and
 * the join point, in that order, and run unpacks them for runFacebookLogin.
 */
package app.login.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the body of FacebookLoginClickListener.onClick for the click advice
public class FacebookLoginAspect extends AroundClosure {
    public FacebookLoginAspect(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) throws Throwable {
        FacebookLoginClickListener.runFacebookLogin((FacebookLoginClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
