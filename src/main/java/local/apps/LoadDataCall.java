/*
 * AspectJ around-closure that keeps the presenter and the join point in its state array and, when
 * the aspect proceeds, starts the presenter's background load.
 */
package local.apps;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadDataCall extends AroundClosure {

    public LoadDataCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] parameters) {
        final Object[] args = this.state;
        LocalApkPresenter.loadDataInBackground((LocalApkPresenter) args[0], (JoinPoint) args[1]);
        return null;
    }

}
