package app.archive.tk.fragment.archive;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure for the latest tab, used in place of the annotated ca.
 */
public class ShowNewTabInvoker extends AroundClosure {

    public ShowNewTabInvoker(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        // The index was boxed in ca and is unboxed here. It goes to selectTab, so it must be 0 or
        // 1.
        ArchiveSearchFragment.invokeShowNewTab((ArchiveSearchFragment) objArr2[0], Conversions.intValue(objArr2[1]), (JoinPoint) objArr2[2]);
        return null;
    }
}
