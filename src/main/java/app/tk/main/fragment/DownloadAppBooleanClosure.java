/*
 * Wraps the open-app body for the statistic aspect. run reads the callback and join point from
 * state, calls doOpenApp, and boxes its boolean so proceed can return an Object.
 */
package app.tk.main.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DownloadAppBooleanClosure extends AroundClosure {

    public DownloadAppBooleanClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        return Conversions.booleanObject(DownloadAppCallback.doOpenApp((DownloadAppCallback) values[0], (JoinPoint) values[1]));
    }
}
