package app.item.action;

import android.view.View;

public class ClearDataInvoker extends n1.a.c.b.a {

    public ClearDataInvoker(Object[] obj) {
        super(obj);
    }

    @Override
    public Object f(Object[] obj) {
        // Arguments come from the constructor array in the order listener, view, join point; the
        // parameter is ignored.
        Object[] objArray = this.a_4;
        ClearDataClickListener.performClearData((ClearDataClickListener) objArray[0], (View) objArray[1], (n1.a.b.c) objArray[2]);
        return null;
    }
}
