/*
 * Closure handed to TaskExecutor's around advice for the ad close button; when the advice
 * proceeds, run unpacks listener, view and join point and calls closeDialog.
 */
package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NativeAdCloseJoinPoint extends AroundClosure {

    public NativeAdCloseJoinPoint(Object[] ajcArgs) {
        super(ajcArgs);
    }

    @Override
    public Object run(Object[] adviceArgs) {

        NativeAdCloseListener.closeDialog((NativeAdCloseListener) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
