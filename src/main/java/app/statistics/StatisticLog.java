package app.statistics;

import android.text.TextUtils;

import com.dalbera.lib.annotation.StatisticBean;

import app.analytics.AnalyticsUtil;
import app.util.Logger2;

/**
 * Logs one statistics event the way StatisticAspect does: the bean adds value[0], or its key used
 * as a format over its values, to the event value.
 */
class StatisticLog {

    static void log(String eventId, String eventKey, String eventValue, StatisticBean bean) {
        if (bean != null && bean.value != null && bean.value.length != 0) {
            if (TextUtils.isEmpty(bean.key)) {
                eventValue += bean.value[0];
            } else {
                eventValue += String.format(bean.key, (Object[]) bean.value);
            }
        }
        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);
    }
}
