/*
 * AspectJ around-closure that replays a captured share-card click. run ignores its params, calls
 * onClick on state[0] as a ShareDelegateClickListener with state[1] as the View, and returns null.
 */
package app.catalog.invoke;

import android.view.View;

import com.dalbera.archive.tk.widget.archive.ShareDelegateClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class UserShareCardInvoker extends AroundClosure {
    public UserShareCardInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] params) {
        ((ShareDelegateClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
