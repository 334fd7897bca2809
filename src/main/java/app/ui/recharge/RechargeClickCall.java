package app.ui.recharge;

import android.view.View;

import n1.a.b.c;

public class RechargeClickCall extends n1.a.c.b.a {
    public RechargeClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] c) {
        Object[] v = this.a_4;
        RechargeItemClickListener.handleClick((RechargeItemClickListener) v[0],(View) v[1],(c) v[2]);
        return null;
    }
}
