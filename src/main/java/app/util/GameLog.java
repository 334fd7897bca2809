/*
 * Wraps android.util.Log behind a static enabled flag that starts false, so debug, info, warn,
 * verbose and error output appears only after setEnabled(true). Each short form supplies the fixed
 * tag and defers to a tagged form, which checks the flag again and catches any logging failure.
 * dumpObject and dumpBundle build text snapshots of an object's fields or a bundle's entries.
 * writeToFile appends timestamped lines to a file in external storage and ignores the flag.
 */
package app.util;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;

public final class GameLog {
    public static final String TAG = "GamePluginLog";
    private static boolean enabled = false;
    /**
     * Opened lazily by writeToFile and kept open for every later write.
     */
    private static FileOutputStream logStream = null;

    private GameLog() {
    }

    /**
     * Lists only the fields declared on the object's own runtime class, one "name:value" line
     * each, and leaves out inherited fields. The first failure stops the loop and returns the
     * lines built so far.
     */
    public static String dumpObject(Object object) {
        if (object == null) {
            return "o == null";
        }
        StringBuffer stringBuffer = new StringBuffer();
        try {
            for (Field field : object.getClass().getDeclaredFields()) {
                // This is needed to read private fields; without it, field.get throws for them.
                field.setAccessible(true);
                Object value = field.get(object);
                if (value != null && value.getClass().isArray()) {
                    value = Arrays.asList(value);
                }
                stringBuffer.append(field.getName());
                stringBuffer.append(":");
                stringBuffer.append(value);
                stringBuffer.append("\n");
            }
        } catch (Exception e) {
        }
        return stringBuffer.toString();
    }

    public static final void debug(Object msg) {
        if (enabled) {
            debugWithTag(TAG, msg);
        }
    }

    public static final void debugWithTag(Object tag, Object msg) {
        if (enabled) {
            try {
                Log.d(String.valueOf(tag), String.valueOf(msg));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void error(Object msg) {
        if (enabled) {
            errorWithTag(TAG, msg);
        }
    }

    public static final void errorWithTag(Object tag, Object msg) {
        if (enabled) {
            // Passes a null throwable, so only the message is logged.
            errorWithException(tag, msg, (Throwable) null);
        }
    }

    public static final void errorWithException(Object tag, Object msg, Throwable throwable) {
        if (enabled) {
            try {
                Log.e(String.valueOf(tag), String.valueOf(msg), throwable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String formatTime(Long time) {
        // Values below this are treated as seconds rather than milliseconds
        if (time.longValue() < 10000000000L) {
            time = Long.valueOf(time.longValue() * 1000);
        }
        // The default time zone and locale apply, formatted with the fixed pattern set below.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        simpleDateFormat.applyPattern("yyyy/MM/dd HH:mm:ss");
        return simpleDateFormat.format(new Date(time.longValue()));
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static final void info(Object msg) {
        if (enabled) {
            // The tag is passed in as the first value, so info("x") logs "GamePluginLog , x , "
            // under that same tag.
            infoAll(TAG, msg);
        }
    }

    /**
     * Appends " , " after every value, including the last one, so ("a", 1) logs "a , 1 , ". The
     * log tag is always TAG, whatever values are passed.
     */
    public static final void infoAll(Object... values) {
        if (enabled) {
            StringBuffer stringBuffer = new StringBuffer();
            for (Object value : values) {
                stringBuffer.append(String.valueOf(value));
                stringBuffer.append(" , ");
            }
            Log.i(TAG, stringBuffer.toString());
        }
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static final void logCallStack() {
        logStackTrace(TAG);
    }

    public static final void logStackTrace(String tag) {
        // The first frame is logStackTrace itself. Each frame is logged as "method_class" at info
        // level whether or not logging is enabled.
        for (StackTraceElement stackTraceElement : new Throwable().getStackTrace()) {
            Log.i(tag, stackTraceElement.getMethodName() + "_" + stackTraceElement.getClassName());
        }
    }

    public static final String dumpBundle(Bundle bundle) {
        if (bundle == null) {
            return "bundle == null";
        }
        StringBuilder stringBuilder = new StringBuilder();
        try {
            Iterator<String> iterator = bundle.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                stringBuilder.append(key);
                stringBuilder.append(" >>>>> ");
                // Values go through StringBuilder.append, so a null value appears as "null".
                stringBuilder.append(bundle.get(key));
                stringBuilder.append("\n");
            }
        } catch (Exception e) {
            // Failures are reported through infoAll, so they are seen only while logging is
            // enabled.
            infoAll(TAG, e);
        }
        return stringBuilder.toString();
    }

    public static final void setLogFlag(boolean flag) {
    }

    public static final void verbose(Object msg) {
        if (enabled) {
            verboseWithTag(TAG, msg);
        }
    }

    public static final void verboseWithTag(Object tag, Object msg) {
        if (enabled) {
            try {
                Log.v(String.valueOf(tag), String.valueOf(msg));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void warn(Object msg) {
        if (enabled) {
            warnWithTag(TAG, msg);
        }
    }

    public static final void warnWithTag(Object tag, Object msg) {
        if (enabled) {
            warnWithException(tag, msg, (Throwable) null);
        }
    }

    public static final void warnWithException(Object tag, Object msg, Throwable throwable) {
        if (enabled) {
            try {
                Log.w(String.valueOf(tag), String.valueOf(msg), throwable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void writeToFile(String msg) {
        try {
            // The check is repeated under the lock so that only one thread opens the file. Append
            // mode keeps lines written by earlier runs.
            if (logStream == null) {
                synchronized (GameLog.class) {
                    if (logStream == null) {
                        logStream = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "virtual.log"), true);
                    }
                }
            }
            // Each entry is "<time>:<msg>" followed by a newline, encoded in the platform default
            // charset and flushed at once.
            logStream.write((formatTime(Long.valueOf(System.currentTimeMillis())) + ":" + msg).getBytes());
            logStream.write("\n".getBytes());
            logStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
