/*
 * Closure that TkArchiveTopFragment.G3 hands to the statistics advice; proceeding reads the
 * fragment, context, bean and join point in the order G3 packed them, calls invokeGotoDownload and
 * returns null.
 */
package app.archive.tk.fragment.archive;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

public class GotoDownloadInvoker2 extends org.aspectj.runtime.internal.AroundClosure {
    public GotoDownloadInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TkArchiveTopFragment.invokeGotoDownload((TkArchiveTopFragment) state[0], (Context) state[1], (ArchiveBean) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
