package app.aspect;

import android.util.ArrayMap;

import java.util.Map;

@n1.a.b.h.f
public class TaskExecutor {

    private static final Long CLICK_INTERVAL_MS = 500L;
    private static final String TAG = TaskExecutor.class.getName();
    public static TaskExecutor INSTANCE;
    private static Throwable initError;
    public static Map<String, Long> lastClickTimes = new ArrayMap<>();

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    private static void createInstance() {
        INSTANCE = new TaskExecutor();
    }

    public static TaskExecutor getInstance() {
        if (INSTANCE == null) {
            throw new n1.a.b.d("com.dalbera.lib.aspect.ViewClickAspect", initError);
        }
        return INSTANCE;
    }

    // Rejects a repeated click on the same key within CLICK_INTERVAL_MS
    public static boolean isClickAllowed(String key) {
        long now = System.currentTimeMillis();
        if (lastClickTimes == null) {
            lastClickTimes = new ArrayMap<>();
            lastClickTimes.put(key, now);
            return true;
        }
        Long lastClickTime = lastClickTimes.get(key);
        if (lastClickTime != null && now - lastClickTime < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTimes.put(key, now);
        return true;
    }

    public static void clearClickRecords() {
        if (lastClickTimes != null) {
            lastClickTimes.clear();
        }
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    @n1.a.b.h.e("execution(* android.view.View.OnClickListener.onClick(..))")
    public void aroundOnClick(n1.a.b.e joinPoint) throws Throwable {
        String methodName = joinPoint.c().toString();
        if (isClickAllowed(methodName)) {
            try {
                joinPoint.d();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
