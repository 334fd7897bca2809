/*
 * Closure that an around advice proceeds through to run the upload click handler. It holds the
 * listener, the clicked view and the join point.
 */
package app.tk.floating.archive.invoke;

import android.view.View;

import com.garnorio.tools.tk.floating.widget.archive.TkFloatingArchiveLoginUserUploadLayout;

import org.aspectj.lang.JoinPoint;

public class ArchiveLoginUploadInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public ArchiveLoginUploadInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        Object[] state = this.state;
        // The state must be ordered listener, view, join point; a different order fails here with
        // ClassCastException.
        TkFloatingArchiveLoginUserUploadLayout.UploadClickListener.onClickAdvice((TkFloatingArchiveLoginUserUploadLayout.UploadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
