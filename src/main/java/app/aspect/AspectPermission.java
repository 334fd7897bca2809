package app.aspect;

import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.app.LibApplication;

import app.aidl.callback.PermissionResultListener;
import app.ui.permission.PermissionFragment;
import app.util.ExecutorManager;

@n1.a.b.h.f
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
            throw new n1.a.b.d("com.dalbera.lib.aspect.PermissionAspect", initError);
        }
        return INSTANCE;
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    @n1.a.b.h.e("execution(@com.dalbera.lib.annotation.Permission * *(..)) && @annotation(permission)")
    public void aroundPermission(n1.a.b.e joinPoint,
                                 Permission permission) throws
                                                       Throwable {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    joinPoint.d();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };
        PermissionFragment.launchPermissionCheck(
                LibApplication.instance,
                permission,
                new PermissionResultListener.PermissionResultStub() {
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
                }
        );
    }
}
