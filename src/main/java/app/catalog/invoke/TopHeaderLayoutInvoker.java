package app.catalog.invoke;

import android.view.View;

import com.dalbera.archive.tk.widget.archive.ArchiveTopHeaderLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array holds, in order, the click listener, the clicked View and the JoinPoint.
 */
public class TopHeaderLayoutInvoker extends AroundClosure {
    public TopHeaderLayoutInvoker(Object[] arguments) {
        super(arguments);
    }

    /**
     * params is ignored; the search click body runs on the captured state and null is returned.
     */
    @Override
    public Object run(Object[] params) {
        ArchiveTopHeaderLayout.SearchClickListener.onClickBody((ArchiveTopHeaderLayout.SearchClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
