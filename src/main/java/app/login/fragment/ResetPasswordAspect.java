package app.login.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the body of ForgetFragment.k9 for the statistics advice
public class ResetPasswordAspect extends AroundClosure {
    /**
     * The state array holds the Context followed by the JoinPoint, in that order, as run reads
     * them.
     */
    public ResetPasswordAspect(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        // Performs the original work once the statistics advice proceeds.
        ForgetFragment.openFindPasswordPage((Context) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
