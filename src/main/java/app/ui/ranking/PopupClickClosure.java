/*
 * Holds the listener, the view and the join point in state, in the order onClick packs them. When
 * run, it passes them to PopupClickListener.onClickInternal, which dismisses the popup.
 */
package app.ui.ranking;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopupClickClosure extends AroundClosure {

    public PopupClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PopupClickListener.onClickInternal((PopupClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
