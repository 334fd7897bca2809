/*
 * Wraps an ArchiveShareClickListener click as an AroundClosure whose run calls that listener's
 * performClick with the stored state.
 */
package app.tk.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArchiveShareClickTask extends AroundClosure {
    public ArchiveShareClickTask(Object[] param) {
        super(param);
    }

    @Override
    public Object run(Object[] param) {
        // state must be ordered listener, view, join point, the order in which
        // ArchiveShareClickListener.onClick builds it; otherwise the casts fail.
        ArchiveShareClickListener.performClick((ArchiveShareClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
