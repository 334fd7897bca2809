/*
 * Lets the login aspect proceed to UserPraiseRecListFragment.startWithTitle. It passes the context
 * and join point stored in state at indices zero and one.
 */
package app.msg.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LikeStartJoinPoint extends AroundClosure {
    public LikeStartJoinPoint(Object[] parameters) {
        super(parameters);
    }

    @Override
    public Object run(Object[] args) {
        UserPraiseRecListFragment.startWithTitle((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
