/*
 * AspectJ around-closure for the download click. run unpacks helper, context, bean, callback and
 * join point from its state array and calls DownloadHelper.onDownloadClicked_aroundBody0 with
 * them.
 */
package app.download.core;

import android.content.Context;

import com.dalbera.android.network.download.DownloadFileBean;

import app.callback4.DoneCallback;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EDownloadCommand extends AroundClosure {

    public EDownloadCommand(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The casts depend on this exact order of the state array: helper, context, bean,
        // callback, join point. A different order fails with ClassCastException.
        DownloadHelper self = (DownloadHelper) state[0];
        Context context = (Context) state[1];
        DownloadFileBean bean = (DownloadFileBean) state[2];
        DoneCallback callback = (DoneCallback) state[3];
        JoinPoint joinPoint = (JoinPoint) state[4];
        DownloadHelper.onDownloadClicked_aroundBody0(self, context, bean, callback, joinPoint);
        return null;
    }
}
