package app.home.holder;

import android.view.View;

public class InvokeGameClickAdvice extends n1.a.c.b.a {
    public InvokeGameClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        // Slots 0 to 2 must hold the listener, the clicked view and the join point, in the order
        // TorsanorGameClickListener builds them.
        TorsanorGameClickListener.openTorsanorGame((TorsanorGameClickListener)this.a_4[0]
                , (View)this.a_4[1]
                , (n1.a.b.c)this.a_4[2]);
        return null;
    }
}
