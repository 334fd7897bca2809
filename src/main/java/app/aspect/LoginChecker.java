package app.aspect;

import com.dalbera.lib.annotation.CheckLogin;
import com.dalbera.lib.app.LibApplication;

@n1.a.b.h.f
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
            throw new n1.a.b.d("com.dalbera.lib.aspect.CheckLoginAspect", initError);
        }
        return INSTANCE;
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    @n1.a.b.h.e("execution(@com.dalbera.lib.annotation.CheckLogin * *(..)) && @annotation(CheckLogin)")
    public void aroundCheckLogin(n1.a.b.e joinPoint, CheckLogin checkLogin) throws
                                                                             Throwable {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    joinPoint.d();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };
        LibApplication.instance.runOnMainThread2(runnable);
    }
}
