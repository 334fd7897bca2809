package app.tk.floating.main.invoke;

import android.view.View;

import com.garnorio.tools.tk.floating.widget.main.TkFloatingAboutLayout;

import n1.a.b.c;

public class AboutLayoutClickInvoker extends n1.a.c.b.a {
    public AboutLayoutClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) throws Throwable {
        // Uses the stored array: listener at 0, view at 1, join point at 2.
        Object[] state = this.a_4;
        TkFloatingAboutLayout.AboutClickListener.onClickAdvice((TkFloatingAboutLayout.AboutClickListener) state[0], (View) state[1], (c) state[2]);
        return null;
    }
}
