/*
 * Around closure for the download row's delete button: run casts its state back to the
 * DownloadClickListener, view and join point that onClick stored, and calls handleClick, which
 * opens the cancel dialog.
 */
package app.download.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DownloadClickInvocation extends AroundClosure {
    public DownloadClickInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        GameDownloadItemIngHolder.DownloadClickListener.handleClick(
                (GameDownloadItemIngHolder.DownloadClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
