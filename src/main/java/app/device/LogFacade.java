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

    public static boolean writeToFileFlag;
    public static final LogImpl impl = new LogImpl();
    public static boolean logStatus = true;
    public static ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(8,
            8,
            0L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue());
    public static String tag;

    static {
        String simpleName = LogFacade.class.getSimpleName();
        tag = simpleName;
    }

    public static final void setTag(String str) {
        tag = str;
    }

    public static final void setEnabled(boolean z) {
        logStatus = z;
    }

    public static final boolean isEnabled() {
        return logStatus;
    }

    public static final String getTag() {
        return tag;
    }

    public static final void setWriteToFile(boolean z) {
        writeToFileFlag = z;
    }

    public static final ThreadPoolExecutor getThreadPoolExecutor() {
        return threadPoolExecutor;
    }

    public static final boolean isWriteToFile() {
        return writeToFileFlag;
    }

    @JvmStatic
    public static final void setLoggingEnabled(boolean z) {
        impl.setEnabled(z);
    }

    @JvmStatic
    public static final void setFileLogging(boolean z) {
        impl.setWriteToFile(z);
    }

    public static final String getCurrentTag() {
        return impl.getTag();
    }

    public static final void setLogTag(String str) {
        impl.setLogTag(str);
    }

    @JvmStatic
    public static final void logDebug(String str) {
        impl.logDebug(str);
    }

    @JvmStatic
    public static final void logError(Throwable th) {
        impl.logError(th);
    }

    @JvmStatic
    public static final void logErrorText(String str) {
        impl.logErrorText(str);
    }

    @JvmStatic
    public static final void logInfo(String str) {
        impl.logInfo(str);
    }

    @JvmStatic
    public static final void logWarn(Throwable th) {
        impl.logWarn(th);
    }

    @JvmStatic
    public static final void logWarnText(String str) {
        impl.logWarnText(str);
    }

    @JvmStatic
    public static final String getStackTraceString(Throwable th) {
        return impl.getStackTraceString(th);
    }

    public static final class LogImpl {

        public LogImpl() {
        }

        @JvmStatic
        public final void logDebug(String str) {
            if (!isEnabled() || str == null) return;
            if (isWriteToFile()) {
                Log.d(getTag(), str);
                logToFile(getTag(), str);
            } else Log.d(getTag(), str);
        }

        public final void logToFile(String str, String str2) {
            getThreadPoolExecutor().submit(() -> writeToFile(str, str2));
        }

        @JvmStatic
        public final void logError(Throwable th) {
            if (isEnabled()) {
                if (isWriteToFile()) {
                    Log.e(getTag(), Log.getStackTraceString(th));
                    String tag = getTag();
                    String stackTraceString = Log.getStackTraceString(th);
                    logToFile(tag, stackTraceString);
                    return;
                }
                Log.e(getTag(), Log.getStackTraceString(th));
            }
        }

        @JvmStatic
        public final void logErrorText(String str) {
            if (isEnabled() && str != null) {
                if (isWriteToFile()) {
                    Log.e(getTag(), str);
                    logToFile(getTag(), str);
                    return;
                }
                Log.e(getTag(), str);
            }
        }

        @JvmStatic
        public final void setEnabled(boolean z) {
            LogFacade.setEnabled(z);
        }

        @JvmStatic
        public final void setWriteToFile(boolean z) {
            LogFacade.setWriteToFile(z);
        }

        @JvmStatic
        public final void logInfo(String str) {
            if (isEnabled() && str != null) {
                if (isWriteToFile()) {
                    Log.i(getTag(), str);
                    logToFile(getTag(), str);
                    return;
                }
                Log.i(getTag(), str);
            }
        }

        @JvmStatic
        public final void logWarn(Throwable th) {
            if (isEnabled()) {
                if (isWriteToFile()) {
                    Log.w(getTag(), Log.getStackTraceString(th));
                    String tag = getTag();
                    String stackTraceString = Log.getStackTraceString(th);
                    logToFile(tag, stackTraceString);
                    return;
                }
                Log.w(getTag(), Log.getStackTraceString(th));
            }
        }

        public final void setLogTag(String str) {
            setTag(str);
        }

        @JvmStatic
        public final void logWarnText(String str) {
            if (isEnabled() && str != null) {
                if (isWriteToFile()) {
                    Log.w(getTag(), str);
                    logToFile(getTag(), str);
                    return;
                }
                Log.w(getTag(), str);
            }
        }

        @JvmStatic
        public final String getStackTraceString(Throwable th) {
            if (!isEnabled() || th == null) return "";
            return Log.getStackTraceString(th);
        }

        public final String getTag() {
            return LogFacade.getTag();
        }

        public final ThreadPoolExecutor getThreadPoolExecutor() {
            return LogFacade.getThreadPoolExecutor();
        }

        public static final void writeToFile(String str, String str2) {
            try {
                int myPid = android.os.Process.myPid();
                File file = new File(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Arrays.copyOf(new Object[]{new Date(),
                                new Date(),
                                new Date()}, 3));
                String C = format + " " + myPid + ":" + str + ":" + str2 + "\r\n";

                if (!file.exists()) {
                    boolean createNewFile = file.createNewFile();
                    Log.v(LogFacade.impl.getTag(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + createNewFile);
                }
                // Once the file grows past 100 MB it is started over instead of appended to
                if (!file.exists() || file.length() <= 104857600) {
                    FileIOUtils.writeFileFromString(file, C, true);
                } else {
                    FileIOUtils.writeFileFromString(file, C, false);
                }
            } catch (Exception unused) {
                Log.v(LogFacade.impl.getTag(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
