/*
 * Closure that the click aspect runs to finish an email-row tap by calling
 * EmailClickListener.onClickAdvice.
 */
package app.user.info;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EmailClickAction extends AroundClosure {

    public EmailClickAction(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the state captured at construction, not args; the indexes follow the {listener,
        // view, joinPoint} order that the listener built.
        Object[] jpArgs = this.state;
        EmailClickListener.onClickAdvice(
                (EmailClickListener) jpArgs[0],
                (View) jpArgs[1],
                (JoinPoint) jpArgs[2]
        );
        return null;
    }
}
