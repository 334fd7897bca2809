package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainAdClickInvocation extends AroundClosure {
    public MainAdClickInvocation(Object[] arr) {
        super(arr);
    }

    @Override
    public Object run(Object[] arr) throws Throwable {
        // State order is listener, view, join point, matching the array built in
        // MainAdClickListener.onClick.
        Object[] objArr = this.state;
        MainAdClickListener.handleClick((MainAdClickListener) objArr[0], (View) objArr[1], (JoinPoint) objArr[2]);
        return null;
    }
}
