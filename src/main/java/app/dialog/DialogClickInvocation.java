package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogClickInvocation extends AroundClosure {
    public DialogClickInvocation(Object[] arr) {
        super(arr);
    }

    @Override
    public Object run(Object[] arr) {
        Object[] objArr = this.state;
        // State order is listener, view, join point.
        BirthdayEnableListener.enableBirthdaySelection((BirthdayEnableListener) objArr[0], (View) objArr[1], (JoinPoint) objArr[2]);
        return null;
    }
}
