package app.aop.download;

import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure of the button's clickInstall that runs its body once the statistic aspect proceeds; state
 * holds the button then the join point.
 */
public class DownloadIBtnBindCall extends AroundClosure {

    public DownloadIBtnBindCall(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] args) {
        GameDownloadHorizontalIBtn.emptyHook(
                (GameDownloadHorizontalIBtn) this.state[0],
                (JoinPoint) this.state[1]);
        return null;
    }
}
