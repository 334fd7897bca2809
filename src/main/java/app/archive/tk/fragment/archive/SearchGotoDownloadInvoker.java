package app.archive.tk.fragment.archive;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The around closure for the search page's G3. The state order is fragment, context, bean, join
 * point.
 */
public class SearchGotoDownloadInvoker extends AroundClosure {
    public SearchGotoDownloadInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        Object[] state = this.state;
        ArchiveSearchFragment.invokeSuperGotoDownload((ArchiveSearchFragment) state[0], (Context) state[1], (ArchiveBean) state[2], (JoinPoint) state[3]);
        return null;
    }
}
