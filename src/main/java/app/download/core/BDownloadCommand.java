/*
 * AspectJ around-closure whose run takes the DownloadHelper and the JoinPoint from its state
 * array, in that order, and passes them to DownloadHelper.cpu64Advice.
 */
package app.download.core;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BDownloadCommand extends AroundClosure {

    public BDownloadCommand(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        DownloadHelper self = (DownloadHelper) state[0];
        JoinPoint joinPoint = (JoinPoint) state[1];
        DownloadHelper.cpu64Advice(self, joinPoint);
        // The run arguments are ignored and null is returned, so nothing is passed back to the
        // caller of proceed.
        return null;
    }
}
