package app.settings.debug;

import android.view.View;

public class LogSwitchCall  extends n1.a.c.b.a {
    public LogSwitchCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object f(Object[] objects) {
        // Slots follow the args array from LogSwitchListener.onClick: listener at 0, view at 1,
        // join point at 2.
        LogSwitchListener.toggleLogSwitch((LogSwitchListener) this.a_4[0],(View)this.a_4[1],(n1.a.b.c) this.a_4[2]);
        return null;
    }
}
