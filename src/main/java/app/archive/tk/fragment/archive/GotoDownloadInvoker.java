/*
 * Closure the statistics aspect proceeds with to run the newest-archives page's download path.
 */
package app.archive.tk.fragment.archive;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GotoDownloadInvoker extends AroundClosure {

    public GotoDownloadInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is fixed by ArchiveNewFragment.G3: fragment, context, bean, join point.
        // The args parameter is ignored.
        ArchiveNewFragment.invokeGotoDownload((ArchiveNewFragment) state[0], (Context) state[1], (ArchiveBean) state[2], (JoinPoint) state[3]);
        return null;
    }
}
