/*
 * Closure the statistics aspect proceeds with to run the newest-archives page's archive use.
 */
package app.archive.tk.fragment.archive;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GotoUseInvoker extends AroundClosure {

    public GotoUseInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is fixed by ArchiveNewFragment.u5: fragment, context, bean, join point.
        // The run arguments are ignored.
        ArchiveNewFragment.invokeGotoUse((ArchiveNewFragment) state[0], (Context) state[1], (ArchiveBean) state[2], (JoinPoint) state[3]);
        return null;
    }
}
