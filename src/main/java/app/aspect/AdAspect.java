package app.aspect;

import ad.base.AdType2;

import com.dalbera.lib.annotation.AdAction;
import com.dalbera.lib.app.LibApplication;

@n1.a.b.h.f
public class AdAspect {

    private static final String TAG = "a";
    public static AdAspect INSTANCE;
    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    private static void createInstance() {
        INSTANCE = new AdAspect();
    }

    public static AdAspect getInstance() {
        if (INSTANCE == null) {
            throw new n1.a.b.d("com.dalbera.lib.aspect.AdActionAspect", initError);
        }
        return INSTANCE;
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    @n1.a.b.h.e("execution(@com.dalbera.lib.annotation.AdAction * *(..)) && @annotation(adAction)")
    public void aroundAdAction(n1.a.b.e joinPoint, AdAction adAction) throws Throwable {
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

        AdType2 adType = adAction.adType();
        if (!AdType2.NONE.equals(adType)) {
            if (LibApplication.instance.isFirstLaunch()) {
                runnable.run();
            } else {
                LibApplication.instance.executeTask(adType, adAction.configType(), joinPoint.j(), runnable);
            }
        } else {
            runnable.run();
        }
    }
}
