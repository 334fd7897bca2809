package app.hook5;

import app.device.LogFacade;
import proxy.CallInterceptor;

/**
 * The default handling of a hooked call: the original service runs; a failure is logged and the
 * call gives null instead of reaching the app. Subclasses change arguments or results around it.
 */
public class SilentDefaultProxy implements CallInterceptor {
    public static final Companion Companion = new Companion();

    private static final SilentDefaultProxy sInstance = new SilentDefaultProxy();

    public Object handleCall(MethodCall methodCall) {
        try {
            return methodCall.invokeOriginal();
        } catch (Throwable e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    @Override
    public Object intercept(MethodCall methodCall) {
        return handleCall(methodCall);
    }

    public static final class Companion {
        public SilentDefaultProxy getInstance() {
            return sInstance;
        }
    }
}
