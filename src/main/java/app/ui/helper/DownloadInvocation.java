/*
 * Closure given to the permission aspect: run ignores its own arguments and starts the download
 * from state, in the order DownloadHelper.c packed it.
 */
package app.ui.helper;

import app.callback4.PlaybackCallback;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DownloadInvocation extends AroundClosure {

    public DownloadInvocation(Object[] _args) {
        super(_args);
    }

    @Override
    public Object run(Object[] _args) {
        Object[] state = this.state;
        DownloadHelper.executeDownload((String) state[0], (File) state[1], (PlaybackCallback) state[2], (JoinPoint) state[3]);
        return null;
    }

}
