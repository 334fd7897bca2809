/*
 * AspectJ around-closure: run ignores its argument, reads the listener, view and join point from
 * state slots 0, 1 and 2, and calls SettingAboutClickListener.dispatchClick.
 */
package app.settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingAboutClickInvoker extends AroundClosure {
    public SettingAboutClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        SettingAboutClickListener.dispatchClick((SettingAboutClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
