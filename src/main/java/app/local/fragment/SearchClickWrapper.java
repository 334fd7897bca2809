/*
 * Closure given to the around-click advice; run ignores its args and calls
 * SearchClickListener.onSearchClick with the listener, view and join point stored in state at
 * indices 0, 1 and 2.
 */
package app.local.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchClickWrapper extends AroundClosure {
    public SearchClickWrapper(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] args) {
        SearchClickListener.onSearchClick((SearchClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
