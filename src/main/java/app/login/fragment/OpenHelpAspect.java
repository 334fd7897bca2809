package app.login.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the body of OpenHelpClickListener.onClick for the click advice
public class OpenHelpAspect extends AroundClosure {
    /**
     * The state array holds the listener, the view and the JoinPoint, in the order run casts them.
     */
    public OpenHelpAspect(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) throws NoSuchMethodException {
        // Performs the original click work only when the advice proceeds.
        OpenHelpClickListener.runOpenRegister((OpenHelpClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
