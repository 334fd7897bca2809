/*
 * Closure that replays a guarded call to ManagerModuleUtils.p. run ignores its argument array and
 * reads the saved state: context, paths, boxed maxCount, boxed useInputContext, listener and join
 * point. It unboxes both values before calling openPictureSelectWithContext.
 */
package app.navigation;

import android.content.Context;

import app.aidl.callback.PhotoChoiceResultListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.ArrayList;

public class PhotoSelectWithInputCall extends AroundClosure {

    public PhotoSelectWithInputCall(Object[] _args) {
        super(_args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] args = this.state;
        ManagerModuleUtils.openPictureSelectWithContext((Context)args[0], (ArrayList)args[1], Conversions.intValue(args[2]),
                Conversions.booleanValue(args[3]),(PhotoChoiceResultListener)args[4],(JoinPoint) args[5]);
        return null;
    }
}
