/*
 * Closure that the around advice runs for a reset click: run ignores its argument and calls
 * handleReloadClick with the listener, view and join point stored in state.
 */
package config.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReloadClickJoinPoint extends AroundClosure {

    public ReloadClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ReloadClickListener.handleReloadClick((ReloadClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
