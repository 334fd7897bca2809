/*
 * Closure handed to TaskExecutor's around advice for the save click; when the advice proceeds, run
 * unpacks listener, view and join point from state and calls confirmBirthday.
 */
package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BirthdayConfirmJoinPoint extends AroundClosure {

    public BirthdayConfirmJoinPoint(Object[] ajcArgs) {
        super(ajcArgs);
    }

    @Override
    public Object run(Object[] adviceArgs) {

        BirthdayConfirmListener.confirmBirthday((BirthdayConfirmListener) this.state[0], (View)
                this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
