package app.adapter.game.detail;

import android.view.View;

import n1.a.b.c;
import n1.a.c.b.a;

public class GameDetailEditionClickInvoker extends a {
    public GameDetailEditionClickInvoker(Object[] objArr) {
        super(objArr);
    }

    // Runs the original click body with the arguments captured by the listener.
    @Override
    public Object f(Object[] objArr) {
        Object[] objArr2 = this.a_4;
        // Slots match the array from onClick: listener, view, join point.
        EditionClickListener.handleEditionClick((EditionClickListener) objArr2[0], (View) objArr2[1], (c) objArr2[2]);
        return null;
    }
}
