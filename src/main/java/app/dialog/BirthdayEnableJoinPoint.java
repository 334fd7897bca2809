/*
 * Closure whose run passes its first state element, as a JoinPoint, to
 * MainAdDialog.closeMainAdBody and returns null.
 */
package app.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BirthdayEnableJoinPoint extends AroundClosure {

    public BirthdayEnableJoinPoint(Object[] ajcArgs) {
        super(ajcArgs);
    }

    @Override
    public Object run(Object[] adviceArgs) {

        // state[0] is the join point MainAdDialog.N packed.
        MainAdDialog.closeMainAdBody((JoinPoint) this.state[0]);
        return null;
    }
}
