/*
 * Lets around advice proceed into the application's static launch-logging method, using the
 * arguments captured when the closure is built.
 */
package app.base;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.lib.annotation.StatisticBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original application method body.
public class AppInitInvocation extends AroundClosure {
    public AppInitInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array must hold the application, the statistic bean and the join point in that
        // order, or these casts fail.
        DalberaApplication.logLanguageLaunch((DalberaApplication) this.state[0], (StatisticBean) this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
