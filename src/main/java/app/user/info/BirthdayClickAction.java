/*
 * Closure that the click aspect runs to finish a birthday-row tap by calling
 * BirthdayClickListener.onClickAdvice.
 */
package app.user.info;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BirthdayClickAction extends AroundClosure {

    public BirthdayClickAction(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the state captured at construction, not args; the indexes follow the {listener,
        // view, joinPoint} order that the listener built.
        Object[] jpArgs = this.state;
        BirthdayClickListener.onClickAdvice(
                (BirthdayClickListener) jpArgs[0],
                (View) jpArgs[1],
                (JoinPoint) jpArgs[2]
        );
        return null;
    }
}
