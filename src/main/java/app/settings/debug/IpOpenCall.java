package app.settings.debug;

import android.view.View;

public class IpOpenCall extends n1.a.c.b.a {
    public IpOpenCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object f(Object[] objects) {
        // Casts follow the order listener, view, join point set by IpOpenListener.
        IpOpenListener.openIpPage((IpOpenListener) this.a_4[0],(View)this.a_4[1],(n1.a.b.c) this.a_4[2]);
        return null;
    }
}
