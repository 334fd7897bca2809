/*
 * Packs a cancel-click listener, view and join point into around-closure state, so TaskExecutor's
 * click advice can run CancelClickListener.cancelDownload when it proceeds.
 */
package app.archive.down.helper;

import android.view.View;

import app.archive.down.helper.ArchiveDownHelper.DownloadRunnable.CancelClickListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickAction extends AroundClosure {
    public CancelClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state slots are read by position, matching the array built in
        // CancelClickListener.onClick.
        CancelClickListener.cancelDownload((CancelClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
