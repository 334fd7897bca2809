package app.ui.picture;

import android.view.View;

import n1.a.b.c;

public class PictureClickCall extends n1.a.c.b.a {
    public PictureClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] c) {
        Object[] v = this.a_4;
        PictureClickListener.handleClick((PictureClickListener) v[0],(View) v[1],(c) v[2]);
        return null;
    }
}
