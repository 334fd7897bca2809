/*
 * Around-advice closure for a download click. When the advice proceeds, run passes the listener,
 * view and join point stored in state, in that order, to DownloadClickListener.onClickBody and
 * returns null.
 */
package app.aop.download;

import android.view.View;

import com.dalbera.android.widget.game.down.DownloadClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DownloadIBtnClickCall extends AroundClosure {

    public DownloadIBtnClickCall(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] args) {
        DownloadClickListener.onClickBody(
                (DownloadClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}
