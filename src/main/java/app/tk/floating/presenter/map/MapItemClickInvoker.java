package app.tk.floating.presenter.map;

import android.view.View;

import com.dalbera.lib.bean.BaseBean;

import n1.a.b.c;
import n1.a.c.b.e;

public class MapItemClickInvoker extends n1.a.c.b.a {
    public MapItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        Object[] state = this.a_4;
        TkFloatingMapPresenter.showMapDialog((TkFloatingMapPresenter) state[0], (View) state[1], e.l(state[2]), (BaseBean) state[3], (c) state[4]);
        return null;
    }
}
