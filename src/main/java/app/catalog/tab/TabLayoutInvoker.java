package app.catalog.tab;

import android.view.View;

import com.dalbera.archive.widget.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array holds, in order, the tab listener, the clicked View and the JoinPoint.
 */
public class TabLayoutInvoker extends AroundClosure {
    public TabLayoutInvoker(Object[] arguments) {
        super(arguments);
    }

    /**
     * params is ignored; the tab click runs on the captured state and null is returned.
     */
    @Override
    public Object run(Object[] params) {
        TabLayout.TabClickListener.handleClick((TabLayout.TabClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
