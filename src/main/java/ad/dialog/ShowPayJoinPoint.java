/*
 * Around-closure for the statistic-wrapped Q method: run unpacks the dialog and join point and
 * calls showTaskCenter.
 */
package ad.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowPayJoinPoint extends AroundClosure {
    public ShowPayJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WatchVideoDialog.showTaskCenter((WatchVideoDialog) state[0], (JoinPoint) state[1]);
        return null;
    }
}
