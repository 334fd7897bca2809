package app.archive.tk.fragment.archive;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

/**
 * Carries the arguments of G3 so the statistics aspect can run the download step later.
 */
public class GotoDownloadInvoker2 extends n1.a.c.b.a {
    public GotoDownloadInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        Object[] state = this.a_4;
        // Slot order must match the array built in G3: fragment, context, bean, join point.
        TkArchiveTopFragment.invokeGotoDownload((TkArchiveTopFragment) state[0], (Context) state[1], (ArchiveBean) state[2], (n1.a.b.c) state[3]);
        return null;
    }
}
