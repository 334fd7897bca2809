/*
 * Closure whose run unpacks listener, view and join point from state, in that order, and calls
 * CopyClickListener.copyWebsite with them, returning null.
 */
package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogClickJoinPoint extends AroundClosure {

    public DialogClickJoinPoint(Object[] ajcArgs) {
        super(ajcArgs);
    }

    @Override
    public Object run(Object[] adviceArgs) {

        CopyClickListener.copyWebsite((CopyClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
