/*
 * Wraps every method that carries the AdAction annotation so that it runs either at once or after
 * an ad. The method body becomes a Runnable that prints and swallows anything it throws, so the
 * advice itself never passes the body's exceptions on. The static block builds the single instance
 * when the class loads. getInstance and aspectOf return that instance, or throw
 * NoAspectBoundException with the stored initError as cause if construction failed.
 */
package app.aspect;

import ad.base.AdType2;

import com.dalbera.lib.annotation.AdAction;
import com.dalbera.lib.app.LibApplication;

@org.aspectj.lang.annotation.Aspect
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
            throw new org.aspectj.lang.NoAspectBoundException("com.dalbera.lib.aspect.AdActionAspect", initError);
        }
        return INSTANCE;
    }

    // The name woven code calls.
    public static AdAspect aspectOf() {
        return getInstance();
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    @org.aspectj.lang.annotation.Around("execution(@com.dalbera.lib.annotation.AdAction * *(..)) && @annotation(adAction)")
    public void aroundAdAction(org.aspectj.lang.ProceedingJoinPoint joinPoint, AdAction adAction) throws Throwable {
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

        AdType2 adType = adAction.adType();
        // AdType2.NONE, or the first launch as reported by LibApplication, runs the method at once
        // on the calling thread. Otherwise showAdThenRun receives the ad type, the config type,
        // the call's arguments and the Runnable, and it decides when the method runs.
        if (!AdType2.NONE.equals(adType)) {
            if (LibApplication.instance.isFirstLaunch()) {
                runnable.run();
            } else {
                LibApplication.instance.showAdThenRun(adType, adAction.configType(), joinPoint.getArgs(), runnable);
            }
        } else {
            runnable.run();
        }
    }
}
