/*
 * Closure that the click aspect runs to go on with a recommend-title click; it casts its state
 * back and calls onAdClick.
 */
package app.splits.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdGotoClickAdvice extends AroundClosure {

    public AdGotoClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ApkInstallSucAdClickListener.onAdClick((ApkInstallSucAdClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
