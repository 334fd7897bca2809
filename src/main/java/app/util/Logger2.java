/*
 * Static logging front end over android.util.Log. Every method except logBoxBorder checks
 * SettingConfigHelper's log switch, directly or through the method it calls, and info and verbose
 * also check infoEnabled. The shorter methods fill in the class TAG or a null throwable and pass
 * on to the fully specified ones. Info output goes through infoChunked, which splits long text
 * into 300-character pieces. Extra helpers print a stack trace, a boxed and indented JSON dump, or
 * an object's declared fields.
 */
package app.util;

import android.util.Log;

import app.analytics.SettingConfigHelper;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具
 */
public class Logger2 {

    public final static String TAG = "Logger";

    public static boolean debugEnabled = false;

    public static boolean infoEnabled = true;

    public static final int MAX_LOG_LENGTH = 300;

    //当前系统的分隔符
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * 输出DEBUG信息
     */
    public static void debug(Object message) {
        SettingConfigHelper helper = SettingConfigHelper.getInstance();
        if (!helper.isLogEnable()) return;
        debugWithTag(TAG, message);
    }

    /**
     * 输出DEBUG信息
     */
    public static void debugWithTag(Object tag, Object message) {
        if (!SettingConfigHelper.getInstance().isLogEnable()) return;
        try {
            Log.d(String.valueOf(tag), String.valueOf(message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 输出ERROR信息
     */
    public static void error(Object message) {
        if (!SettingConfigHelper.getInstance().isLogEnable()) return;
        errorWithTag(TAG, message);
    }

    /**
     * 输出ERROR信息
     */
    public static void errorWithTag(Object tag, Object message) {
        if (!SettingConfigHelper.getInstance().isLogEnable()) return;
        errorWithTagAndThrowable(tag, message, null);
    }

    /**
     * 输出ERROR信息
     */
    public static void errorWithTagAndThrowable(Object tag, Object message, Throwable throwable) {
        if (!SettingConfigHelper.getInstance().isLogEnable()) return;
        try {
            Log.e(String.valueOf(tag), String.valueOf(message), throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 输出INFO信息
     */
    public static void info(Object message) {
        if (!infoEnabled) return;
        if (!SettingConfigHelper.getInstance().isLogEnable()) return;
        infoChunked(TAG, message);
    }

    /**
     * All parts, any tag included, become message text, each followed by ' , ', and the Log tag is
     * always TAG. Example: 650 characters give chunks 2, so [0,300) and [300,600) are logged, then
     * the rest [600,650). A length that is an exact multiple of 300, or no parts at all, ends with
     * an empty final line.
     */
    public static void infoChunked(Object... parts) {
        if (!infoEnabled) return;
        if (!SettingConfigHelper.getInstance().isLogEnable()) return;
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) {
            sb.append(String.valueOf(p)).append(" , ");
        }
        final int MAX_CHUNK_LENGTH = 300;
        int length = sb.length();
        int chunks = length / MAX_CHUNK_LENGTH;
        for (int i = 0; i < chunks; i++) {
            int first = i * MAX_CHUNK_LENGTH;
            int last = first + MAX_CHUNK_LENGTH;
            Log.i(TAG, sb.substring(first, last));
        }
        int first = chunks * MAX_CHUNK_LENGTH;
        int last = length;
        Log.i(TAG, sb.substring(first, last));
    }

    /**
     * 输出INFO信息
     */
    public static final void logStackTrace() {
        logStackTraceWithTag("");
    }

    /**
     * 输出INFO信息
     */
    public static final void logStackTraceWithTag(String tag) {
        // The new Throwable's trace begins with this method's own frame and then lists each caller
        // out to the thread's root. Every frame is logged as its own infoChunked call in the form
        // method_class.
        Throwable throwable = new Throwable();
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        for (StackTraceElement element : stackTrace) {
            infoChunked(tag, element.getMethodName() + "_" + element.getClassName());
        }
    }

    /**
     * message must not be null, because only JSONException is caught. Text starting with { or [ is
     * re-indented by four spaces when it parses; anything else, or text that fails to parse, is
     * printed as given. headString becomes the first line inside the border.
     */
    public static void logJsonBlock(String tag, final String message, String headString) {
        if (!SettingConfigHelper.getInstance().isLogEnable()) return;
        String json = message;
        try {
            if (message.startsWith("{")) {
                json = (new JSONObject(message).toString(4));
            } else if (message.startsWith("[")) {
                json = new JSONArray(message).toString(4);
            }
        } catch (JSONException e) {
            // not valid JSON: logged as given
        }
        logBoxBorder(tag, true);
        json = headString + LINE_SEPARATOR + json;
        // Each line of the head and the body becomes its own Log.d call, prefixed by the box's
        // left edge.
        String[] lines = json.split(LINE_SEPARATOR);
        for (String line : lines) {
            Log.d(tag, "║ " + line);
        }
        logBoxBorder(tag, false);
    }

    /**
     * Not gated by the log switch. Prints the top border when upper is true and the bottom border
     * otherwise.
     */
    public static void logBoxBorder(String tag, boolean upper) {
        if (upper) {
            Log.d(tag, "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        } else {
            Log.d(tag, "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        }
    }

    /**
     * target must not be null. Lists only fields declared on the target's runtime class, static
     * ones included and inherited ones left out; a field that cannot be read is skipped after its
     * exception is printed. The text goes out through info, so info's gates and chunking apply.
     */
    public static final void logFields(Object target) {
        StringBuilder sb = new StringBuilder();
        Field[] fields = target.getClass().getDeclaredFields();
        for (Field f : fields) {
            try {
                f.setAccessible(true);
                String fieldName = f.getName();
                Object value = f.get(target);
                sb.append(fieldName).append("：")
                        .append(value).append("，");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        info(sb);
    }

    public static void verbose(Object message) {
        if (!infoEnabled) return;
        if (!SettingConfigHelper.getInstance().isLogEnable()) return;
        verboseWithTag(TAG, message);
    }

    public static void verboseWithTag(Object tag, Object message) {
        if (!infoEnabled) return;
        if (!SettingConfigHelper.getInstance().isLogEnable()) return;
        try {
            Log.v(String.valueOf(tag), String.valueOf(message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 输出WARN信息
     */
    public static void warn(Object message) {
        if (!SettingConfigHelper.getInstance().isLogEnable()) return;
        warnWithTag(TAG, message);
    }

    /**
     * 输出WARN信息
     */
    public static void warnWithTag(Object tag, Object message) {
        if (!SettingConfigHelper.getInstance().isLogEnable()) return;
        warnWithTagAndThrowable(tag, message, null);
    }

    /**
     * 输出WARN信息
     */
    public static void warnWithTagAndThrowable(Object tag, Object message, Throwable throwable) {
        if (!SettingConfigHelper.getInstance().isLogEnable()) return;
        try {
            Log.w(String.valueOf(tag), String.valueOf(message), throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
