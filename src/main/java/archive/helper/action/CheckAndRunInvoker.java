/*
 * Closure over the helper, task and join point that e builds. When the permission check proceeds,
 * run takes them from state in that index order, calls ArchiveActionBaseHelper.doCheckAndRun and
 * always returns null.
 */
package archive.helper.action;

import app.archive.config.ArchiveTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckAndRunInvoker extends AroundClosure {

    public CheckAndRunInvoker( Object[] objs ) {
        super(objs);
    }

    @Override
    public Object run( Object[] objects ) {
        ArchiveActionBaseHelper helper = (ArchiveActionBaseHelper)this.state[0];
        ArchiveTask task = (ArchiveTask) this.state[1];
        JoinPoint joinPoint = (JoinPoint)this.state[2];
        ArchiveActionBaseHelper.doCheckAndRun(helper, task, joinPoint);
        return null;
    }
}
