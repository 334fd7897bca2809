/*
 * Static helpers that resolve a possibly wrapped Context to an Activity so it can be finished or
 * checked for finishing, find the current process name by API level, and append text to a
 * SpannableStringBuilder with a span covering only the appended range. finishActivity and
 * isActivityFinishing both go through unwrapContext first, so a wrapper one level above an
 * Activity is treated as that Activity.
 */
package app.ui.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import java.util.ArrayList;
import java.util.List;

public class ContextUtils {
    public static void finishActivity(Context context){
        context = unwrapContext(context);
        if(context instanceof Activity){
            ((Activity) context).finish();
        }
    }

    /**
     * Strips exactly one ContextWrapper layer unless the context is already an Activity, so a
     * wrapper around another wrapper yields the inner wrapper, not the deepest base. Contexts that
     * are not wrappers, and null, come back unchanged.
     */
    public static Context unwrapContext(Context _context){
        if (_context instanceof ContextWrapper && !(_context instanceof Activity)) {
            _context = ((ContextWrapper) _context).getBaseContext();
        }
        if(_context instanceof Activity){
        }
        return _context;
    }

    /**
     * Three branches by API level: below M the package name is returned, from M up to but not
     * including P the running-process list is searched for this pid, and from P on
     * Application.getProcessName() answers directly.
     */
    public static String getProcessName(Context cxt) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                int pid = android.os.Process.myPid();
                List<ActivityManager.RunningAppProcessInfo> runningApps = getRunningProcesses(cxt);
                // Stays empty when no running-process entry matches this pid, so callers can get
                // an empty string.
                String processName = "";
                for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                    if (procInfo.pid == pid) {
                        processName = procInfo.processName;
                        break;
                    }
                }
                return processName;
            }
            else{
                return Application.getProcessName();
            }
        } else {
            return cxt.getPackageName();
        }
    }

    /**
     * The M check repeats the caller's branch; below M an empty list comes back without asking
     * ActivityManager.
     */
    private static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context cxt) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return new ArrayList<>();
        }

        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        return am.getRunningAppProcesses();
    }

    /**
     * False for anything that does not unwrap to an Activity, so owners that are not activities
     * count as still live.
     */
    public static boolean isActivityFinishing(Context activity){
        activity = unwrapContext(activity);
        if(activity instanceof Activity){
            return ((Activity)activity).isFinishing();
        }
        return false;
    }

    /**
     * activity 是否是横屏显示
     */
    public static boolean isLandscape(Context activity){
        // Only the requested orientation is read, so an activity that never requested one counts
        // as not landscape however the screen is turned.
        int orentation = ((Activity)activity).getRequestedOrientation();
        return orentation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orentation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }

    public static void setSpan(Spannable text, Object span, int start, int end){
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the span.
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Length is read before and after the append so the span covers just the new text, e.g. a
     * 5-char builder plus "abc" gets a span over 5..8. color is a resource id resolved through the
     * app's resources, not an ARGB value.
     */
    public static void appendColored(SpannableStringBuilder spannableStringBuilder, CharSequence text, int color){
        int actionStart = spannableStringBuilder.length();
        spannableStringBuilder.append(text);
        int actionEnd = spannableStringBuilder.length();
        setSpan(spannableStringBuilder, new ForegroundColorSpan(UIApp.getInstance().getResources().getColor(color)), actionStart, actionEnd);
    }

    /**
     * Ranges the span exactly like appendColored, but with a span object the caller supplies.
     */
    public static void appendSpan(SpannableStringBuilder spannableStringBuilder, Object span, CharSequence text){
        int actionStart = spannableStringBuilder.length();
        spannableStringBuilder.append(text);
        int actionEnd = spannableStringBuilder.length();
        setSpan(spannableStringBuilder, span, actionStart, actionEnd);
    }
}
