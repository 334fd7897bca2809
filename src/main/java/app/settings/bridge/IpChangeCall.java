package app.settings.bridge;

import android.view.View;

public class IpChangeCall  extends org.aspectj.runtime.internal.AroundClosure {
    public IpChangeCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        // Argument order must match the array built in SystemThemeClickListener.onClick: listener,
        // view, join point.
        SystemThemeClickListener.invokeSystemTheme((SystemThemeClickListener) this.state[0],(View)this.state[1],(org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
