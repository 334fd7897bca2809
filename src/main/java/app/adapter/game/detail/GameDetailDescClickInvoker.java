package app.adapter.game.detail;

import android.view.View;

import n1.a.b.c;
import n1.a.c.b.a;

public class GameDetailDescClickInvoker extends a {
    public GameDetailDescClickInvoker(Object[] objArr) {
        super(objArr);
    }

    // Runs the original click body with the arguments captured by the listener.
    @Override
    public Object f(Object[] objArr) throws NoSuchMethodException {
        Object[] objArr2 = this.a_4;
        // Slot order must match onClick: listener, view, join point.
        DescClickListener.toggleDescription((DescClickListener) objArr2[0], (View) objArr2[1], (c) objArr2[2]);
        return null;
    }
}
