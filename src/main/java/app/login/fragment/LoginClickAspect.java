package app.login.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the body of GoogleLoginClickListener.onClick for the click advice
public class LoginClickAspect extends AroundClosure {
    public LoginClickAspect(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) throws Throwable {
        GoogleLoginClickListener.runGoogleLogin((GoogleLoginClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
