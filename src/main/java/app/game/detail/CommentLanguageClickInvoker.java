package app.game.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentLanguageClickInvoker extends AroundClosure {
    public CommentLanguageClickInvoker(Object[] state) {
        super(state);
    }

    /**
     * The state array holds the listener, the view and the join point, in that order, as built in
     * onClick.
     */
    @Override
    public Object run(Object[] args) {
        Object[] objArr2 = this.state;
        CommentLanguageClickListener.showLanguagePicker((CommentLanguageClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
