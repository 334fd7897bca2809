package app.aspect;

import android.text.TextUtils;

import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;

import app.analytics.EventLogger;
import app.util.Logger2;

@n1.a.b.h.f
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
            throw new n1.a.b.d("com.dalbera.lib.aspect.StatisticAspect", initError);
        }
        return INSTANCE;
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    @n1.a.b.h.e("execution(@com.dalbera.lib.annotation.StatisticMethod * *(..)) && @annotation(statisticMethod)")
    public Object aroundStatistic(n1.a.b.e joinPoint, StatisticMethod statisticMethod
    ) throws Throwable {
        String eventId = statisticMethod.eventId();
        String eventKey = statisticMethod.eventKey();
        String eventValue = statisticMethod.eventValue();
        Object[] args = joinPoint.j();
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

        EventLogger.logEvent(eventId, eventKey, eventValue);
        return joinPoint.d();
    }
}
