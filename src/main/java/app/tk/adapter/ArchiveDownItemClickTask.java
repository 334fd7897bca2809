/*
 * Wraps an ArchiveUseClickListener click as an AroundClosure whose run calls that listener's
 * performClick with the stored state.
 */
package app.tk.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArchiveDownItemClickTask extends AroundClosure {
    public ArchiveDownItemClickTask(Object[] param) {
        super(param);
    }

    @Override
    public Object run(Object[] param) {
        // state must be ordered listener, view, join point, the order in which
        // ArchiveUseClickListener.onClick builds it; any other order fails these casts.
        ArchiveUseClickListener.performClick((ArchiveUseClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
