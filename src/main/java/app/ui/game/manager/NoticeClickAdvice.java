/*
 * Around-closure that, when the click aspect proceeds, passes its stored listener, view and join
 * point to NoticeClickListener.invokeClick, which closes the notice page.
 */
package app.ui.game.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NoticeClickAdvice extends AroundClosure {

    public NoticeClickAdvice(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        AppAutoInstallNoticeFragment.NoticeClickListener.invokeClick((AppAutoInstallNoticeFragment.NoticeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
