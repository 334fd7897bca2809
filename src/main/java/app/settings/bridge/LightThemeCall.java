/*
 * Replays a light theme click under AspectJ around-advice: run ignores its argument and passes the
 * captured listener, view and join point to LightThemeClickListener.invokeLightTheme.
 */
package app.settings.bridge;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the light theme click body
public class LightThemeCall extends AroundClosure {
    public LightThemeCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        LightThemeClickListener.invokeLightTheme((LightThemeClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
