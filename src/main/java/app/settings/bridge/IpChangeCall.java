package app.settings.bridge;

import android.view.View;

public class IpChangeCall  extends n1.a.c.b.a {
    public IpChangeCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object f(Object[] objects) {
        // Argument order must match the array built in IpChangeListener.onClick: listener, view,
        // join point.
        IpChangeListener.handleClick((IpChangeListener) this.a_4[0],(View)this.a_4[1],(n1.a.b.c) this.a_4[2]);
        return null;
    }
}
