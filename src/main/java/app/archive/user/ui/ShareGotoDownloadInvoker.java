package app.archive.user.ui;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The around closure for the share page's G3. The state order is fragment, context, bean, join point.
 */
public class ShareGotoDownloadInvoker extends AroundClosure {
    public ShareGotoDownloadInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ArchiveUserShareFragment.invokeGotoDownload((ArchiveUserShareFragment) state[0], (Context) state[1], (ArchiveBean) state[2], (JoinPoint) state[3]);
        return null;
    }
}
