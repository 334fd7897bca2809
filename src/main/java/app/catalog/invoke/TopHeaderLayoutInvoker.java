/*
 * AspectJ around-closure that replays a captured search click. run ignores its params, casts
 * state[0] to SearchClickListener and state[1] to View, calls onClick and returns null.
 */
package app.catalog.invoke;

import android.view.View;

import com.dalbera.archive.tk.widget.archive.SearchClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class TopHeaderLayoutInvoker extends AroundClosure {
    public TopHeaderLayoutInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] params) {
        ((SearchClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
