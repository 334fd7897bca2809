/*
 * Closure that an around advice proceeds through to run the secondary click handler of the
 * no-login layout.
 */
package app.tk.floating.archive.invoke;

import android.view.View;

import com.garnorio.tools.tk.floating.widget.archive.TkFloatingArchiveNoLoginLayout;

import org.aspectj.lang.JoinPoint;

public class ArchiveNoLoginSecondInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public ArchiveNoLoginSecondInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // State holds the listener, the view and the join point, in that order, and each is cast
        // back to its type here.
        TkFloatingArchiveNoLoginLayout.SecondaryClickListener.onClickAdvice((TkFloatingArchiveNoLoginLayout.SecondaryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
