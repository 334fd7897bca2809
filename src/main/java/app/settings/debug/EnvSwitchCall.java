package app.settings.debug;

import android.view.View;

public class EnvSwitchCall extends n1.a.c.b.a {
    public EnvSwitchCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object f(Object[] objects) {
        // Casts follow the order listener, view, join point set by EnvSwitchListener.
        EnvSwitchListener.toggleEnv((EnvSwitchListener) this.a_4[0],(View)this.a_4[1],(n1.a.b.c) this.a_4[2]);
        return null;
    }
}
