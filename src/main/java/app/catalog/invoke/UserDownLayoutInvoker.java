/*
 * AspectJ around-closure that replays a captured download-login click. run ignores its params,
 * calls onClick on state[0] as a DownLoginClickListener with state[1] as the View, and returns
 * null.
 */
package app.catalog.invoke;

import android.view.View;

import com.dalbera.archive.tk.widget.archive.DownLoginClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class UserDownLayoutInvoker extends AroundClosure {
    public UserDownLayoutInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] params) throws Throwable {
        ((DownLoginClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
