package app.settings.debug;

import android.view.View;

public class IpAddCall extends n1.a.c.b.a {
    public IpAddCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object f(Object[] objects) {
        // Slot order follows IpAddListener.onClick: listener, view, join point.
        IpAddListener.addIp((IpAddListener) this.a_4[0],(View)this.a_4[1],(n1.a.b.c) this.a_4[2]);
        return null;
    }
}
