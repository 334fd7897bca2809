package app.ui.torsanor;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TorsanorClickInvoker extends AroundClosure {
    public TorsanorClickInvoker(Object[] objArr) {
        super(objArr);
    }

    // Runs the original click body with the arguments captured by the listener.
    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        // Slot order must match the array built in onClick: listener at 0, view at 1, join point
        // at 2, else the casts fail.
        TorsanorClickListener.openGame((TorsanorClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
