/*
 * Closure the around advice runs for a go-to-settings click; it calls handleGotoSettings with the
 * listener, view and join point from its state, in that order.
 */
package permission.storage.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GotoSettingsJoinPoint extends AroundClosure {

    public GotoSettingsJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GotoSettingsClickListener.handleGotoSettings((GotoSettingsClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
