package app.tk.floating.archive.invoke;

import android.view.View;

import com.garnorio.tools.tk.floating.widget.archive.TkFloatingArchiveLoginUserUploadLayout;

import n1.a.b.c;

public class ArchiveLoginUploadInvoker extends n1.a.c.b.a {
    public ArchiveLoginUploadInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) throws NoSuchMethodException {
        // Array order follows the constructor argument: listener, then view, then join point.
        Object[] state = this.a_4;
        TkFloatingArchiveLoginUserUploadLayout.UploadClickListener.onClickAdvice((TkFloatingArchiveLoginUserUploadLayout.UploadClickListener) state[0], (View) state[1], (c) state[2]);
        return null;
    }
}
