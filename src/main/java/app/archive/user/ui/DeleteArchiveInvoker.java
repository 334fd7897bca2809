/*
 * Closure that the statistic advice runs for a1. It reads {fragment, bean, join point} from the
 * state array by index, calls showDeleteDialog and returns null because the target is void.
 */
package app.archive.user.ui;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteArchiveInvoker extends AroundClosure {

    public DeleteArchiveInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] context) {
        Object[] predecessors = this.state;
        ArchiveUserDownloadFragment.showDeleteDialog((ArchiveUserDownloadFragment) predecessors[0], (ArchiveBean) predecessors[1], (JoinPoint) predecessors[2]);
        return null;
    }
}
