package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original woven method body with the captured arguments.
public class ViewActionCall extends AroundClosure {
    public ViewActionCall(Object[] originArgs) {
        super(originArgs);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        // The view is cast from index 1, between listener and join point; a different capture
        // order throws ClassCastException here.
        AccountClickListener.invokeAppManage((AccountClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
