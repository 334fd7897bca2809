package app.archive.download2;

import android.view.View;

public class ArchiveCallFunction extends n1.a.c.b.a {

    public ArchiveCallFunction(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        EditClickListener.onClickAdvice((EditClickListener) this.a_4[0], (View) this.a_4[1], (n1.a.b.c) this.a_4[2]);
        return null;
    }

}
