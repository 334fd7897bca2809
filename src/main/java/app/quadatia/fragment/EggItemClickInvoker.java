package app.quadatia.fragment;

import android.view.View;

import com.dalbera.archive.tk.bean.quadatia.TkEggBean;

public class EggItemClickInvoker extends n1.a.c.b.a {
    public EggItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        Object[] state = this.a_4;
        // Slot 2 holds a boxed position; n1.a.c.b.e.l turns it back into the int parameter.
        EggsFragment.invokeItemClick((EggsFragment) state[0], (View) state[1], n1.a.c.b.e.l(state[2]), (TkEggBean) state[3], (n1.a.b.c) state[4]);
        return null;
    }
}
