package app.adapter.game.detail;

import android.view.View;

import n1.a.b.c;
import n1.a.c.b.a;

public class ArticleTitleClickInvoker extends a {
    public ArticleTitleClickInvoker(Object[] objArr) {
        super(objArr);
    }

    // Runs the original click body with the arguments captured by the listener.
    @Override
    public Object f(Object[] objArr) {
        // Slots follow the array order from onClick: listener, view, join point.
        Object[] objArr2 = this.a_4;
        ArticleTitleClickListener.openArticle((ArticleTitleClickListener) objArr2[0], (View) objArr2[1], (c) objArr2[2]);
        return null;
    }
}
