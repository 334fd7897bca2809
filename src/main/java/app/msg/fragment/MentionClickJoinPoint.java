/*
 * Lets the click aspect proceed to MentionClickListener.performClick. It casts state entries zero
 * to two back to listener, view and join point; args is ignored.
 */
package app.msg.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MentionClickJoinPoint extends AroundClosure {
    public MentionClickJoinPoint(Object[] parameters) {
        super(parameters);
    }

    @Override
    public Object run(Object[] args) {
        MentionClickListener.performClick((MentionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
