/*
 * AspectJ around-advice closure: when the advice proceeds, run casts its four captured slots back
 * to fragment, context, bean and join point and passes them to
 * ArchiveSearchFragment.invokeSuperGotoDownload.
 */
package app.archive.tk.fragment.archive;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

public class ArchiveDownloadInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public ArchiveDownloadInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        Object[] state = this.state;
        ArchiveSearchFragment.invokeSuperGotoDownload((ArchiveSearchFragment) state[0], (Context) state[1], (ArchiveBean) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
