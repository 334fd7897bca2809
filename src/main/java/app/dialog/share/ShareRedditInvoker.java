/*
 * AroundClosure for the Reddit click. run unpacks the listener, view and join point from state and
 * calls handleRedditClick.
 */
package app.dialog.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareRedditInvoker extends AroundClosure {

    public ShareRedditInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] originArgs) {
        Object[] args = this.state;
        RedditClickListener.handleRedditClick((RedditClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
