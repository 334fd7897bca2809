/*
 * Closure whose run passes its first state element, as a JoinPoint, to MainAdDialog.openMainAdBody
 * and returns null.
 */
package app.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BirthdayResetJoinPoint extends AroundClosure {

    public BirthdayResetJoinPoint(Object[] ajcArgs) {
        super(ajcArgs);
    }

    @Override
    public Object run(Object[] adviceArgs) {

        MainAdDialog.openMainAdBody((JoinPoint) this.state[0]);
        return null;
    }
}
