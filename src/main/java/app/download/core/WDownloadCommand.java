/*
 * AspectJ around-closure that reads the helper, the DownloadFileBean and the JoinPoint from its
 * state array, in that order. It passes them to DownloadHelper.installByFileType and returns null.
 */
package app.download.core;

import com.dalbera.android.network.download.DownloadFileBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WDownloadCommand extends AroundClosure {

    public WDownloadCommand(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        DownloadHelper self = (DownloadHelper) state[0];
        DownloadFileBean bean = (DownloadFileBean) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        DownloadHelper.installByFileType(self, bean, joinPoint);
        return null;
    }
}
