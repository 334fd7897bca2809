package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogCloseInvocation extends AroundClosure {
    public DialogCloseInvocation(Object[] arr) {
        super(arr);
    }

    @Override
    public Object run(Object[] arr) throws Throwable {
        Object[] objArr = this.state;
        // State order is listener, view, join point, as built in MainAdCloseListener.onClick.
        MainAdCloseListener.handleClose((MainAdCloseListener) objArr[0], (View) objArr[1], (JoinPoint) objArr[2]);
        return null;
    }
}
