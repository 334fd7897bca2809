package app.common.base.aspect.click.closure;

import android.view.View;

import com.dalbera.android.widget.game.down.DownloadClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the click aspect runs around the download button's click: calls
 * DownloadClickListener.onClickBody with the stored listener, view and join point.
 */
public class ClickAroundClosure extends AroundClosure {

    public ClickAroundClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DownloadClickListener.onClickBody((DownloadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
