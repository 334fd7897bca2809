/*
 * Wraps an ArchiveUploadClickListener click as an AroundClosure whose run calls that listener's
 * performClick with the stored state.
 */
package app.tk.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArchiveUserItemClickTask extends AroundClosure {
    public ArchiveUserItemClickTask(Object[] param) {
        super(param);
    }

    @Override
    public Object run(Object[] param) throws NoSuchMethodException {
        // state must be ordered listener, view, join point, the order in which
        // ArchiveUploadClickListener.onClick builds it; otherwise the casts fail.
        ArchiveUploadClickListener.performClick((ArchiveUploadClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
