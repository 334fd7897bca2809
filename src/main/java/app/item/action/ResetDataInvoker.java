package app.item.action;

import android.view.View;

public class ResetDataInvoker extends n1.a.c.b.a {

    public ResetDataInvoker(Object[] obj) {
        super(obj);
    }

    @Override
    public Object f(Object[] obj) {
        // Array order must match the one built in ResetDataClickListener.onClick.
        Object[] objArray = this.a_4;
        ResetDataClickListener.performReset((ResetDataClickListener) objArray[0], (View) objArray[1], (n1.a.b.c) objArray[2]);
        return null;
    }
}
