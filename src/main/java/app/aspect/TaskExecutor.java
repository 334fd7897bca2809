/*
 * Throttles clicks. It runs around every OnClickListener.onClick execution and drops a click that
 * arrives within CLICK_INTERVAL_MS of the last accepted click with the same key. The key is built
 * from the join point, and isClickAllowed checks it and records it in the static lastClickTimes
 * map. clearClickRecords empties that map, so after it the next click on every key passes.
 */
package app.aspect;

import android.util.ArrayMap;

import java.util.Map;

@org.aspectj.lang.annotation.Aspect
public class TaskExecutor {

    private static final Long CLICK_INTERVAL_MS = 500L;
    private static final String TAG = TaskExecutor.class.getName();
    public static TaskExecutor INSTANCE;
    private static Throwable initError;
    /**
     * Holds one timestamp per key, written only for accepted clicks. Entries are removed only by
     * clearClickRecords, so the map grows with the number of distinct keys.
     */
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
            throw new org.aspectj.lang.NoAspectBoundException("com.dalbera.lib.aspect.ViewClickAspect", initError);
        }
        return INSTANCE;
    }

    // The name woven code calls.
    public static TaskExecutor aspectOf() {
        return getInstance();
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
        // Rejected clicks don't update the time, so the window runs from the last accepted click.
        // For example: accepted at 1000, rejected at 1300 (300 < 500), accepted at 1600 (600 ≥
        // 500). A key seen for the first time has no entry and passes.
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

    @org.aspectj.lang.annotation.Around("execution(* android.view.View.OnClickListener.onClick(..))")
    public void aroundOnClick(org.aspectj.lang.ProceedingJoinPoint joinPoint) throws Throwable {
        // Keyed by the class the join point was made in and the method: the signature's own class
        // names are the original ones, which no longer resolve, so they would all read alike.
        String methodName = joinPoint.getStaticPart().getSourceLocation().getWithinType().getName()
                + "." + joinPoint.getSignature().getName();
        // Only Exceptions thrown by onClick are printed and swallowed; Errors still reach the
        // caller.
        if (isClickAllowed(methodName)) {
            try {
                joinPoint.proceed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
