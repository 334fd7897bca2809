/*
 * AspectJ around-closure that replays a captured share-login click. run ignores its params, calls
 * onClick on state[0] as a ShareLoginClickListener with state[1] as the View, and returns null.
 */
package app.catalog.invoke;

import android.view.View;

import com.dalbera.archive.tk.widget.archive.ShareLoginClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class UserShareLayoutInvoker extends AroundClosure {
    public UserShareLayoutInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] params) throws Throwable {
        ((ShareLoginClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
