/*
 * Closure run by the statistic advice for u5. It unpacks {fragment, context, bean, join point} by
 * index, in the order u5 built them, calls invokeGotoUse and returns null.
 */
package app.archive.user.ui;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GotoUseInvoker extends AroundClosure {

    public GotoUseInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] context) {
        Object[] predecessors = this.state;
        ArchiveUserDownloadFragment.invokeGotoUse((ArchiveUserDownloadFragment) predecessors[0], (Context) predecessors[1], (ArchiveBean) predecessors[2], (JoinPoint) predecessors[3]);
        return null;
    }
}
