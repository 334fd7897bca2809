package app.dialog.archive;

import android.view.View;

/**
 * Unpacks listener, view and join point in the order UploadTypeRwClickListener stores them, then
 * calls toggleRwSelection.
 */
public class UploadTypeRwClickInvoker extends n1.a.c.b.a {

    public UploadTypeRwClickInvoker(Object[] args){
        super(args);
    }

    @Override
    public Object f(Object[] params) {
        UploadTypeRwClickListener.toggleRwSelection((UploadTypeRwClickListener) this.a_4[0],(View) this.a_4[1],(n1.a.b.c) this.a_4[2]);
        return null;
    }


}
