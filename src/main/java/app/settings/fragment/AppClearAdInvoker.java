package app.settings.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original body of AppClearFragment.da for the ad aspect.
public class AppClearAdInvoker extends AroundClosure {
    public AppClearAdInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State order is fragment then join point, as packed in AppClearFragment.da.
        AppClearFragment.onAdShown$$Invoked((AppClearFragment) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
