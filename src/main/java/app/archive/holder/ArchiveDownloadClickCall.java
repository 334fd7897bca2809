/*
 * Closure for the use-or-download text. When the click aspect proceeds, run forwards the stored
 * listener, view and join point to ArchiveUseDownloadClickListener.handleClick and returns null.
 */
package app.archive.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArchiveDownloadClickCall extends AroundClosure {

    public ArchiveDownloadClickCall(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        ArchiveUseDownloadClickListener.handleClick(
                (ArchiveUseDownloadClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}
