package app.archive.user.ui;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The around closure for the share page's u5. The state order is fragment, context, bean, join point.
 */
public class ShareGotoUseInvoker extends AroundClosure {
    public ShareGotoUseInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ArchiveUserShareFragment.invokeGotoUse((ArchiveUserShareFragment) state[0], (Context) state[1], (ArchiveBean) state[2], (JoinPoint) state[3]);
        return null;
    }
}
