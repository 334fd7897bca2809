package app.settings.debug;

import android.view.View;

public class DebugActionCall extends n1.a.c.b.a {
    public DebugActionCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object f(Object[] objects) {
        // Slot order follows DebugActionListener.onClick: listener, view, join point.
        DebugActionListener.runDebugAction((DebugActionListener) this.a_4[0],(View)this.a_4[1],(n1.a.b.c) this.a_4[2]);
        return null;
    }
}
