/*
 * Closure that TkArchiveTopFragment.u5 hands to the statistics advice; proceeding casts its four
 * captured slots back and calls invokeGotoUse, which runs the fragment's useArchive.
 */
package app.archive.tk.fragment.archive;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

public class GotoUseInvoker2 extends org.aspectj.runtime.internal.AroundClosure {
    public GotoUseInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TkArchiveTopFragment.invokeGotoUse((TkArchiveTopFragment) state[0], (Context) state[1], (ArchiveBean) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
