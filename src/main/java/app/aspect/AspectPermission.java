/*
 * Wraps methods that carry the Permission annotation in a permission check. The method body
 * becomes a Runnable that prints and swallows throwables. PermissionFragment.launchPermissionCheck
 * receives the annotation and a listener, and that listener decides whether and where the Runnable
 * runs. The advice returns as soon as the check is launched. The single instance is made in the
 * static block, and any failure is kept in initError and given as the cause when getInstance
 * throws NoAspectBoundException.
 */
package app.aspect;

import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.app.LibApplication;

import app.aidl.callback.PermissionResultListener;
import app.ui.permission.PermissionFragment;
import app.util.ExecutorManager;

@org.aspectj.lang.annotation.Aspect
public class AspectPermission {

    private static final String TAG = "d";
    public static AspectPermission INSTANCE;
    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    private static void createInstance() {
        INSTANCE = new AspectPermission();
    }

    public static AspectPermission getInstance() {
        if (INSTANCE == null) {
            throw new org.aspectj.lang.NoAspectBoundException("com.dalbera.lib.aspect.PermissionAspect", initError);
        }
        return INSTANCE;
    }

    // The name woven code calls.
    public static AspectPermission aspectOf() {
        return getInstance();
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    @org.aspectj.lang.annotation.Around("execution(@com.dalbera.lib.annotation.Permission * *(..)) && @annotation(permission)")
    public void aroundPermission(org.aspectj.lang.ProceedingJoinPoint joinPoint,
                                 Permission permission) throws
                                                       Throwable {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    joinPoint.proceed();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };
        PermissionFragment.launchPermissionCheck(
                LibApplication.instance,
                permission,
                new PermissionResultListener.PermissionResultStub() {
                    // A denial runs the method only when failRun is set. It reuses the granted
                    // path, so the thread is still chosen by isRunMainThread.
                    @Override
                    public void onPermissionDenied() {
                        if (permission.failRun()) {
                            onPermissionGranted();
                        }
                    }

                    @Override
                    public void onPermissionGranted() {
                        // isRunMainThread sends the Runnable to LibApplication.runOnMainThread;
                        // otherwise it goes to ExecutorManager's runCached.
                        if (permission.isRunMainThread()) {
                            LibApplication.instance.runOnMainThread(runnable);
                        } else {
                            ExecutorManager.getInstance().runCached(runnable);
                        }
                    }
                }
        );
    }
}
