/*
 * AspectJ around-closure. run ignores its parameter, unpacks the stored listener, view and join
 * point, invokes SettingOpenPageClickListener.dispatchClick, and then returns null.
 */
package app.settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingOpenPageClickInvoker extends AroundClosure {
    public SettingOpenPageClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        SettingOpenPageClickListener.dispatchClick((SettingOpenPageClickListener)this.state[0],
                (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
