/*
 * Wraps methods that carry AndroidDataPermission so that they run only after a permission flow,
 * chosen by API level, reports back. The method body becomes a Runnable that prints and swallows
 * throwables. Every flow calls one shared listener. Its granted branch sends the Runnable to the
 * main thread or to the cached executor, and its denied branch falls through to granted only when
 * failRun is set. The instance is set up by the same static-block pattern as the other aspects,
 * and getInstance throws NoAspectBoundException with initError as cause if construction failed.
 */
package app.aspect;

import android.os.Build;

import app.aidl.callback.PermissionResultListener;
import app.ui.permission.AndroidData13PermissionFragment;
import app.ui.permission.AndroidDataPermissionFragment;
import app.util.ExecutorManager;

import com.dalbera.lib.annotation.AndroidDataPermission;
import com.dalbera.lib.annotation.AndroidDataPermissionBean;
import com.dalbera.lib.app.LibApplication;

@org.aspectj.lang.annotation.Aspect
public class AspectManager {

    private static final String TAG = "b";
    public static AspectManager INSTANCE;
    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    private static void createInstance() {
        INSTANCE = new AspectManager();
    }

    public static AspectManager getInstance() {
        if (INSTANCE == null) {
            throw new org.aspectj.lang.NoAspectBoundException("com.dalbera.lib.aspect.AndroidDataPermissionAspect", initError);
        }
        return INSTANCE;
    }

    // The name woven code calls.
    public static AspectManager aspectOf() {
        return getInstance();
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    @org.aspectj.lang.annotation.Around("execution(@com.dalbera.lib.annotation.AndroidDataPermission * *(..)) && @annotation(permission)")
    public void aroundAndroidDataPermission(org.aspectj.lang.ProceedingJoinPoint joinPoint,
                                            AndroidDataPermission permission) throws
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
        // Every branch below ends in this listener, so a denial with failRun false means the
        // annotated method never runs.
        PermissionResultListener listener = new PermissionResultListener.PermissionResultStub() {
            @Override
            public void onPermissionDenied() {
                if (permission.failRun()) {
                    onPermissionGranted();
                }
            }

            @Override
            public void onPermissionGranted() {
                if (permission.isRunMainThread()) {
                    LibApplication.instance.runOnMainThread(runnable);
                } else {
                    ExecutorManager.getInstance().runCached(runnable);
                }
            }
        };

        // Below API 30 the listener is granted straight away. API 30 and 31 (S_V2 is 32) go
        // through AndroidDataPermissionFragment, which gets the annotation's data and archive
        // flags.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.R) {
            try {
                // The try keeps an exception thrown while dispatching the Runnable from reaching
                // the annotated method's caller.
                listener.onPermissionGranted();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (sdk < Build.VERSION_CODES.S_V2) {
            AndroidDataPermissionFragment.startPermissionIfNotGranted(
                    LibApplication.instance,
                    permission.isData(),
                    permission.useArchive(),
                    listener
            );
        } else {
            // From API 32 the request needs an AndroidDataPermissionBean among the call's
            // arguments, and the first one found is used. For f(String s,
            // AndroidDataPermissionBean b) that is b, and its isData and isArchive are overwritten
            // from the annotation before the request. With no such argument the call counts as
            // denied, so the method runs only if failRun is true.
            Object[] args = joinPoint.getArgs();
            AndroidDataPermissionBean bean = null;
            if (args != null) {
                for (Object arg : args) {
                    if (arg instanceof AndroidDataPermissionBean) {
                        bean = (AndroidDataPermissionBean) arg;
                        break;
                    }
                }
            }
            if (bean == null) {
                listener.onPermissionDenied();
            } else {
                bean.isData = permission.isData();
                bean.isArchive = permission.useArchive();
                AndroidData13PermissionFragment.requestAndroidDataPermission(
                        LibApplication.instance,
                        bean,
                        listener
                );
            }
        }
    }
}
