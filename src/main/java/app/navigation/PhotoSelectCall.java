/*
 * Closure that replays a guarded call to ManagerModuleUtils.o. run ignores its argument array,
 * reads the saved state (context, paths, boxed maxCount, listener, join point), unboxes maxCount
 * and calls openPictureSelect.
 */
package app.navigation;

import android.content.Context;

import app.aidl.callback.PhotoChoiceResultListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.ArrayList;

public class PhotoSelectCall extends AroundClosure {

    public PhotoSelectCall(Object[] _args) {
        super(_args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] args = this.state;
        ManagerModuleUtils.openPictureSelect((Context)args[0], (ArrayList)args[1], Conversions.intValue(args[2]),
                (PhotoChoiceResultListener)args[3],(JoinPoint) args[4]);
        return null;
    }
}
