package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original woven method body with the captured arguments.
public class ViewHandlerCall extends AroundClosure {
    public ViewHandlerCall(Object[] originArgs) {
        super(originArgs);
    }

    @Override
    public Object run(Object[] args) {
        // The state array order must be target, view, join point; reordering the array passed to
        // the constructor breaks these casts.
        OpenWebsiteListener.openWebsite((OpenWebsiteListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
