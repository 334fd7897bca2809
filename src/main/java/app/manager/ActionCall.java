package app.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original woven method body with the captured arguments.
public class ActionCall extends AroundClosure {

    public ActionCall(Object[] originArgs) {
        super(originArgs);
    }

    @Override
    public Object run(Object[] args) {
        // The state array holds the fragment at index 0 and the join point at index 1; the args
        // passed to run are ignored.
        VSFragment.startGooglePayActivityBody((VSFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
