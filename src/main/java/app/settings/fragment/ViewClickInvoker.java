/*
 * Closure for the click aspect that carries a SettingWifiClickListener, the clicked view and the
 * join point.
 */
package app.settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original body of SettingWifiClickListener.onClick for the click aspect.
public class ViewClickInvoker extends AroundClosure {
    public ViewClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State is cast by position in that order. dispatchClick is void, so run returns null.
        SettingWifiClickListener.dispatchClick((SettingWifiClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
