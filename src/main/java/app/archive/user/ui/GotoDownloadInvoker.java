/*
 * Closure run by the statistic advice for G3. It unpacks {fragment, context, bean, join point} by
 * index, in the order G3 built them, calls invokeGotoDownload and returns null.
 */
package app.archive.user.ui;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GotoDownloadInvoker extends AroundClosure {

    public GotoDownloadInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] context) {
        Object[] predecessors = this.state;
        ArchiveUserDownloadFragment.invokeGotoDownload((ArchiveUserDownloadFragment) predecessors[0], (Context) predecessors[1], (ArchiveBean) predecessors[2], (JoinPoint) predecessors[3]);
        return null;
    }
}
