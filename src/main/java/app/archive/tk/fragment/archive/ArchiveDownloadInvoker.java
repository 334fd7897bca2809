package app.archive.tk.fragment.archive;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

/**
 * Unpacks the state array in the order the caller packed it: fragment, context, bean, join point.
 */
public class ArchiveDownloadInvoker extends n1.a.c.b.a {
    public ArchiveDownloadInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) throws NoSuchMethodException {
        Object[] state = this.a_4;
        // The casts rely on that packing order; a reordered array fails here with
        // ClassCastException.
        ArchiveSearchFragment.invokeSuperGotoDownload((ArchiveSearchFragment) state[0], (Context) state[1], (ArchiveBean) state[2], (n1.a.b.c) state[3]);
        return null;
    }
}
