/*
 * AspectJ around-closure: when the advice proceeds, run unpacks the listener, the clicked view and
 * the join point from its state array and passes them to showLanguagePicker.
 */
package app.game.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentLanguageClickInvoker extends AroundClosure {
    public CommentLanguageClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentLanguageClickListener.showLanguagePicker((CommentLanguageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
