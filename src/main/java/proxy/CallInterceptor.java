package proxy;

import app.hook5.MethodCall;

/**
 * Handles one call made on a hooked system service; what it returns is the call's result.
 */
public interface CallInterceptor {
    Object intercept(MethodCall methodCall);
}
