/*
 * Holds the listener, the view and the join point in state, in the order onClick packs them. When
 * run, it passes them to NewPopupClickListener.onClickInternal, which dismisses the popup.
 */
package app.ui.ranking;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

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
