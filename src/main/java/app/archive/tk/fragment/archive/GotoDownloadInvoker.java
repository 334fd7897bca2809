package app.archive.tk.fragment.archive;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that performs the download in place of the annotated G3.
 */
public class GotoDownloadInvoker extends AroundClosure {

    public GotoDownloadInvoker(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        // The state order is fragment, context, bean, join point, matching the array built in G3.
        ArchiveNewFragment.invokeGotoDownload((ArchiveNewFragment) objArr2[0], (Context) objArr2[1], (ArchiveBean) objArr2[2], (JoinPoint) objArr2[3]);
        return null;
    }
}
