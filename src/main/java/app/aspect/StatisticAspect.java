/*
 * Records an analytics event before running each method that carries StatisticMethod. The event is
 * built from the annotation's id, key and value, and the value is extended from the first
 * StatisticBean argument. The event is logged in chunks and sent through AnalyticsUtil before the
 * method runs. Unlike the other aspects, this one returns the method's result and lets its
 * exceptions reach the caller.
 */
package app.aspect;

import android.text.TextUtils;

import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;

import app.analytics.AnalyticsUtil;
import app.util.Logger2;

@org.aspectj.lang.annotation.Aspect
public class StatisticAspect {

    private static final String TAG = "e";
    public static StatisticAspect INSTANCE;
    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    private static void createInstance() {
        INSTANCE = new StatisticAspect();
    }

    public static StatisticAspect getInstance() {
        if (INSTANCE == null) {
            throw new org.aspectj.lang.NoAspectBoundException("com.dalbera.lib.aspect.StatisticAspect", initError);
        }
        return INSTANCE;
    }

    // The name woven code calls.
    public static StatisticAspect aspectOf() {
        return getInstance();
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    @org.aspectj.lang.annotation.Around("execution(@com.dalbera.lib.annotation.StatisticMethod * *(..)) && @annotation(statisticMethod)")
    public Object aroundStatistic(org.aspectj.lang.ProceedingJoinPoint joinPoint, StatisticMethod statisticMethod
    ) throws Throwable {
        String eventId = statisticMethod.eventId();
        String eventKey = statisticMethod.eventKey();
        String eventValue = statisticMethod.eventValue();
        Object[] args = joinPoint.getArgs();
        // Only the first StatisticBean among the arguments counts. With an empty key, value[0] is
        // appended; otherwise key is a format string over the whole value array. For example,
        // eventValue "open_" with key "%s-%s" and value {"a","b"} gives "open_a-b", and key ""
        // with {"a"} gives "open_a". A null or empty value array leaves eventValue unchanged.
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean statisticBean = (StatisticBean) arg;
                    if (statisticBean.value == null || statisticBean.value.length == 0) {
                        break;
                    }
                    if (TextUtils.isEmpty(statisticBean.key)) {
                        eventValue += statisticBean.value[0];
                    } else {
                        // If the key's format specifiers don't fit the values, String.format
                        // throws. That happens before the event is logged and before the method
                        // runs.
                        eventValue += String.format(
                                statisticBean.key,
                                (Object[]) statisticBean.value
                        );
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked(
                "StatisticAspect",
                "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue
        );

        // The event is reported before proceed, so it is counted even when the method then throws.
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);
        return joinPoint.proceed();
    }
}
