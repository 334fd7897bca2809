/*
 * Holds a View weakly. The reference does not keep the view alive, and get() returns null once it
 * is collected.
 */
package app.view.ref;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewWeakRef extends WeakReference<View> {
    public ViewWeakRef(View referent) {
        super(referent);
    }
}
