package app.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BirthdayEnableJoinPoint extends AroundClosure {

    public BirthdayEnableJoinPoint(Object[] ajcArgs) {
        super(ajcArgs);
    }

    @Override
    public Object run(Object[] adviceArgs) {

        // The state[0] slot holds the listener in this layout, yet it is cast to JoinPoint here.
        MainAdDialog.adviceCloseMainAd((JoinPoint) this.state[0]);
        return null;
    }
}
