package app.archive.tk.fragment.archive;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

/**
 * Carries the arguments of u5 so the statistics aspect can run the use step later.
 */
public class GotoUseInvoker2 extends n1.a.c.b.a {
    public GotoUseInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        Object[] state = this.a_4;
        // Slot order must match the array built in u5; index 3 is the join point.
        TkArchiveTopFragment.invokeGotoUse((TkArchiveTopFragment) state[0], (Context) state[1], (ArchiveBean) state[2], (n1.a.b.c) state[3]);
        return null;
    }
}
