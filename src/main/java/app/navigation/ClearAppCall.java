/*
 * Closure that, when run, opens the app-clear screen with the context and join point saved in its
 * state by SettingModuleUtils.m.
 */
package app.navigation;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearAppCall extends AroundClosure {
    public ClearAppCall(Object[] _args) {
        super(_args);
    }

    @Override
    public Object run(Object[] objects) {
        SettingModuleUtils.openClearDialog((Context) this.state[0],(JoinPoint) this.state[1]);
        return null;
    }
}
