/*
 * Routes log messages to Android's Log at debug, info, warn and error levels and, when file
 * logging is switched on, also queues each message for appending to a log file. The static facade
 * methods forward to a single LogImpl instance, which reads the enabled flag, the file flag and
 * the tag back from the facade's static fields, so both layers share one state. Each emit first
 * checks the enabled flag, and the text variants also drop a null message. File writes run on a
 * fixed pool of eight threads, off the caller's thread, with the tag taken at call time.
 */
package app.device;

import android.util.Log;

import kotlin.jvm.JvmStatic;

import com.blankj.utilcode.util.FileIOUtils;
import strings.StringDecoder;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LogFacade {

    /**
     * Off by default; when true, every emitted message is also handed to the thread pool for
     * writing to the file.
     */
    public static boolean writeToFileFlag;
    /**
     * Single shared instance that all static logging entry points delegate to.
     */
    public static final LogImpl impl = new LogImpl();
    /**
     * Master switch checked by every emit method; logging starts enabled.
     */
    public static boolean logStatus = true;
    /**
     * Eight fixed threads with an unbounded queue, so submitting a file write never blocks or is
     * rejected; with several workers running at once, queued lines are not guaranteed to reach the
     * file in submission order.
     */
    public static ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(8,
            8,
            0L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue());
    public static String tag;

    static {
        // The default tag is the simple class name, LogFacade, until setTag or setLogTag replaces
        // it.
        tag = LogFacade.class.getSimpleName();
    }

    public static final void setTag(String newTag) {
        tag = newTag;
    }

    public static final void setEnabled(boolean enabled) {
        logStatus = enabled;
    }

    public static final boolean isEnabled() {
        return logStatus;
    }

    public static final String getTag() {
        return tag;
    }

    public static final void setWriteToFile(boolean enabled) {
        writeToFileFlag = enabled;
    }

    public static final ThreadPoolExecutor getThreadPoolExecutor() {
        return threadPoolExecutor;
    }

    public static final boolean isWriteToFile() {
        return writeToFileFlag;
    }

    @JvmStatic
    public static final void setLoggingEnabled(boolean enabled) {
        // Goes through the instance, which writes back into logStatus, so the effect is the same
        // as calling setEnabled directly.
        impl.setEnabled(enabled);
    }

    @JvmStatic
    public static final void setFileLogging(boolean enabled) {
        impl.setWriteToFile(enabled);
    }

    public static final String getCurrentTag() {
        return impl.getTag();
    }

    public static final void setLogTag(String newTag) {
        impl.setLogTag(newTag);
    }

    @JvmStatic
    public static final void logDebug(String message) {
        impl.logDebug(message);
    }

    @JvmStatic
    public static final void logError(Throwable th) {
        impl.logError(th);
    }

    @JvmStatic
    public static final void logErrorText(String message) {
        impl.logErrorText(message);
    }

    @JvmStatic
    public static final void logInfo(String message) {
        impl.logInfo(message);
    }

    @JvmStatic
    public static final void logWarn(Throwable th) {
        impl.logWarn(th);
    }

    @JvmStatic
    public static final void logWarnText(String message) {
        impl.logWarnText(message);
    }

    @JvmStatic
    public static final String getStackTraceString(Throwable th) {
        return impl.getStackTraceString(th);
    }

    public static final class LogImpl {

        public LogImpl() {
        }

        @JvmStatic
        public final void logDebug(String message) {
            // Null messages are dropped silently rather than passed on to Log.d.
            if (!isEnabled() || message == null) return;
            if (isWriteToFile()) {
                Log.d(getTag(), message);
                // The tag is read here at call time, so a later tag change does not alter lines
                // already queued.
                logToFile(getTag(), message);
            } else Log.d(getTag(), message);
        }

        public final void logToFile(String tag, String message) {
            // Returns at once; the write runs on a pool thread and the returned Future is
            // discarded, so the caller never sees the outcome of the write.
            getThreadPoolExecutor().submit(() -> writeToFile(tag, message));
        }

        @JvmStatic
        public final void logError(Throwable th) {
            if (isEnabled()) {
                if (isWriteToFile()) {
                    Log.e(getTag(), Log.getStackTraceString(th));
                    logToFile(getTag(), Log.getStackTraceString(th));
                    return;
                }
                Log.e(getTag(), Log.getStackTraceString(th));
            }
        }

        @JvmStatic
        public final void logErrorText(String message) {
            if (isEnabled() && message != null) {
                if (isWriteToFile()) {
                    Log.e(getTag(), message);
                    logToFile(getTag(), message);
                    return;
                }
                Log.e(getTag(), message);
            }
        }

        @JvmStatic
        public final void setEnabled(boolean enabled) {
            LogFacade.setEnabled(enabled);
        }

        @JvmStatic
        public final void setWriteToFile(boolean enabled) {
            LogFacade.setWriteToFile(enabled);
        }

        @JvmStatic
        public final void logInfo(String message) {
            if (isEnabled() && message != null) {
                if (isWriteToFile()) {
                    Log.i(getTag(), message);
                    logToFile(getTag(), message);
                    return;
                }
                Log.i(getTag(), message);
            }
        }

        @JvmStatic
        public final void logWarn(Throwable th) {
            if (isEnabled()) {
                if (isWriteToFile()) {
                    Log.w(getTag(), Log.getStackTraceString(th));
                    logToFile(getTag(), Log.getStackTraceString(th));
                    return;
                }
                Log.w(getTag(), Log.getStackTraceString(th));
            }
        }

        public final void setLogTag(String newTag) {
            setTag(newTag);
        }

        @JvmStatic
        public final void logWarnText(String message) {
            if (isEnabled() && message != null) {
                if (isWriteToFile()) {
                    Log.w(getTag(), message);
                    logToFile(getTag(), message);
                    return;
                }
                Log.w(getTag(), message);
            }
        }

        @JvmStatic
        public final String getStackTraceString(Throwable th) {
            // Returns an empty string when logging is off or the throwable is null, so callers can
            // build text unconditionally.
            if (!isEnabled() || th == null) return "";
            return Log.getStackTraceString(th);
        }

        public final String getTag() {
            return LogFacade.getTag();
        }

        public final ThreadPoolExecutor getThreadPoolExecutor() {
            return LogFacade.getThreadPoolExecutor();
        }

        /**
         * Static so it can run on pool threads without an instance; each call builds one line made
         * of formatted timestamp text, a space, the process id, a colon, the tag, a colon and the
         * message, ending in CRLF.
         */
        public static final void writeToFile(String tag, String message) {
            try {
                int myPid = android.os.Process.myPid();
                File file = new File(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Arrays.copyOf(new Object[]{new Date(),
                                new Date(),
                                new Date()}, 3));
                String line = format + " " + myPid + ":" + tag + ":" + message + "\r\n";

                if (!file.exists()) {
                    boolean createNewFile = file.createNewFile();
                    Log.v(LogFacade.impl.getTag(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + createNewFile);
                }
                // Once the file grows past 100 MB it is started over instead of appended to
                if (!file.exists() || file.length() <= 104857600) {
                    // Appends while the file is at most 104857600 bytes, which is 100 × 1024 ×
                    // 1024.
                    FileIOUtils.writeFileFromString(file, line, true);
                } else {
                    // Passing false overwrites the file, so afterwards it holds only this single
                    // line.
                    FileIOUtils.writeFileFromString(file, line, false);
                }
            } catch (Exception unused) {
                // Any failure in building the path, creating the file or writing is logged at
                // verbose level and swallowed, so it never propagates out of the pool task.
                Log.v(LogFacade.impl.getTag(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
