package app.ui.ranking;

import android.view.View;

import n1.a.b.JoinPoint;
import n1.a.c.b.AroundClosure;

public class NewPopupClickClosure extends AroundClosure {

    public NewPopupClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        NewPopupClickListener.onClickInternal((NewPopupClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
