/*
 * Closure the click aspect runs to go on with a done-button click; it casts state back to
 * listener, View and JoinPoint and calls onCloseClick.
 */
package app.splits.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApkInstallSucCloseAdvice extends AroundClosure {

    public ApkInstallSucCloseAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ApkInstallSucCloseClickListener.onCloseClick((ApkInstallSucCloseClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
