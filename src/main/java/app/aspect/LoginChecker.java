/*
 * Wraps methods that carry CheckLogin by handing their body, as a Runnable that prints and
 * swallows any throwable, to LibApplication.runOnMainThread2. The single instance is built in the
 * static block. getInstance and aspectOf return it, or throw NoAspectBoundException with initError
 * as cause if construction failed.
 */
package app.aspect;

import com.dalbera.lib.annotation.CheckLogin;
import com.dalbera.lib.app.LibApplication;

@org.aspectj.lang.annotation.Aspect
public class LoginChecker {

    private static final String TAG = "c";
    public static LoginChecker INSTANCE;
    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    private static void createInstance() {
        INSTANCE = new LoginChecker();
    }

    public static LoginChecker getInstance() {
        if (INSTANCE == null) {
            throw new org.aspectj.lang.NoAspectBoundException("com.dalbera.lib.aspect.CheckLoginAspect", initError);
        }
        return INSTANCE;
    }

    // The name woven code calls.
    public static LoginChecker aspectOf() {
        return getInstance();
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    @org.aspectj.lang.annotation.Around("execution(@com.dalbera.lib.annotation.CheckLogin * *(..)) && @annotation(checkLogin)")
    public void aroundCheckLogin(org.aspectj.lang.ProceedingJoinPoint joinPoint, CheckLogin checkLogin) throws
                                                                             Throwable {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    joinPoint.proceed();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };
        // The advice returns right after the handover. Whether the body has already run by then
        // depends on runOnMainThread2.
        LibApplication.instance.runOnMainThread2(runnable);
    }
}
