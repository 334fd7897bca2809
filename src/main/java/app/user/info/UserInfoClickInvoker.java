/*
 * Closure whose run unpacks the listener, view and join point stored at construction and passes
 * them to AvatarClickListener.onClickAdvice, returning null.
 */
package app.user.info;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserInfoClickInvoker extends AroundClosure {

    public UserInfoClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AvatarClickListener.onClickAdvice((AvatarClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
