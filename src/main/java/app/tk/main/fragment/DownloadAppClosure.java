/*
 * Lets the statistic aspect proceed into the add-download step. run takes the callback and join
 * point from state, calls DownloadAppCallback.doAddDownload and returns null.
 */
package app.tk.main.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DownloadAppClosure extends AroundClosure {

    public DownloadAppClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        DownloadAppCallback.doAddDownload((DownloadAppCallback) values[0], (JoinPoint) values[1]);
        return null;
    }
}
