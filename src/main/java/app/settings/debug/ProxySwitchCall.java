package app.settings.debug;

import android.view.View;

public class ProxySwitchCall extends n1.a.c.b.a {
    public ProxySwitchCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object f(Object[] objects) {
        // Casts must match the args array built in ProxySwitchListener.onClick.
        ProxySwitchListener.toggleProxySwitch((ProxySwitchListener) this.a_4[0],(View)this.a_4[1],(n1.a.b.c) this.a_4[2]);
        return null;
    }
}
