/*
 * Closure built by ShareImageDialog.a0 for the permission aspect. When run, it casts the saved
 * dialog, runnable and join point back out of state and calls saveImageBody.
 */
package app.dialog.share;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareImageSaveInvoker extends AroundClosure {
    public ShareImageSaveInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] params = this.state;
        ShareImageDialog.saveImageBody((ShareImageDialog) params[0], (Runnable) params[1], (JoinPoint) params[2]);
        return null;
    }
}
