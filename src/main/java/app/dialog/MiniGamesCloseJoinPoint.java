/*
 * Closure handed to TaskExecutor's around advice for the cancel button; when the advice proceeds,
 * run unpacks listener, view and join point and calls closeDialog.
 */
package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MiniGamesCloseJoinPoint extends AroundClosure {

    public MiniGamesCloseJoinPoint(Object[] ajcArgs) {
        super(ajcArgs);
    }

    @Override
    public Object run(Object[] adviceArgs) {

        MiniGamesCloseListener.closeDialog((MiniGamesCloseListener) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
