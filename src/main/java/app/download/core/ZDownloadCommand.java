/*
 * AspectJ around-closure that takes the helper and the JoinPoint from its state array and calls
 * DownloadHelper.cpu32Advice.
 */
package app.download.core;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZDownloadCommand extends AroundClosure {

    public ZDownloadCommand(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        DownloadHelper self = (DownloadHelper) state[0];
        JoinPoint joinPoint = (JoinPoint) state[1];
        DownloadHelper.cpu32Advice(self, joinPoint);
        return null;
    }
}
