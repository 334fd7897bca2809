/*
 * A collection of static Android helpers. They cover clearing collections, listeners and child
 * views without failing on null, unwrapping contexts and finishing BaseActivity hosts, appending
 * spans to a SpannableStringBuilder, checking orientation and platform version, sharing a file
 * through a chooser, and tearing down animators. Many helpers check for null first, while others,
 * such as isLandscape and shareFile, use their arguments directly.
 */
package app.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.TintContextWrapper;
import androidx.core.content.FileProvider;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ViewUtils {

    public static void clearList(List list) {
        if (list != null) {
            list.clear();
        }
    }

    public static void clearMap(Map map) {
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Finishes only a BaseActivity, given directly or one level inside a TintContextWrapper; any
     * other context is left alone.
     */
    public static void finishActivity(Context context) {

        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            activity.finish();
            return;
        } else if (context instanceof TintContextWrapper) {
            TintContextWrapper contextWrapper = (TintContextWrapper) context;
            Context baseContext = contextWrapper.getBaseContext();
            if (baseContext instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) baseContext;
                activity.finish();
            }
        }
    }

    /**
     * Unwraps at most one TintContextWrapper layer; other contexts, including null, are returned
     * as given.
     */
    public static Context unwrapContext(Context context) {
        if (context instanceof BaseActivity) return context;
        if (context instanceof TintContextWrapper) {
            TintContextWrapper contextWrapper = (TintContextWrapper) context;
            return contextWrapper.getBaseContext();
        }
        return context;
    }

    private static String getMimeType(String filePath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String mime = "*/*";
        if (filePath != null) {
            try {
                mmr.setDataSource(filePath);
                mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (RuntimeException e) {
            }
        }
        return mime;
    }

    public static <T extends View> T inflateView(Context context, int res) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null parent, the root's layout_ attributes are not applied. The unchecked cast
        // only fails where the caller assigns the result to a different type.
        View contentView = inflater.inflate(res, null);
        return (T) contentView;
    }

    public static boolean isActivityFinishing(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing();
        }
        return false;
    }

    public static boolean isAndroidR() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isLandscape(Context context) {
        // Assumes an Activity; any other context throws ClassCastException. Only the requested
        // orientation is checked, so the sensor and user landscape values count as false.
        Activity activity = (Activity) context;
        int screenOrientation = activity.getRequestedOrientation();
        return screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }

    public static void clearListItems(List data) {
        if (data != null) {
            data.clear();
        }
    }

    public static void clearClickListener(View view) {
        if (view != null) {
            view.setOnClickListener(null);
        }
    }

    public static void clearTouchListener(View view) {
        if (view != null) {
            view.setOnTouchListener(null);
        }
    }

    public static void removeAllChildViews(ViewGroup parent) {
        if (parent != null) {
            parent.removeAllViews();
        }
    }

    public static void removeTextWatcher(TextView textView, TextWatcher watcher) {
        if (textView != null) {
            textView.removeTextChangedListener(watcher);
        }
    }

    public static void setSpan(Spannable spannable, Object span, int start, int end) {
        // The span is exclusive at both ends, so text inserted later at either edge is not covered
        // by it.
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 直接添加Span
     */
    public static void appendSpan(SpannableStringBuilder content, Object span, CharSequence text) {
        // The span covers exactly the appended text; for example, appending cd to ab spans indices
        // 2 to 4.
        int start = content.length();
        content.append(text);
        int end = content.length();
        content.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 直接添加带颜色前景色的字符串
     */
    public static void appendColoredText(SpannableStringBuilder content, CharSequence text, int colorId) {
        int start = content.length();
        content.append(text);
        int end = content.length();
        // colorId is a resource id, resolved against the application's resources rather than an
        // activity theme.
        content.setSpan(new ForegroundColorSpan(LibApplication.instance.getResources().getColor(colorId)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void shareFile(Context context, File file) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        Uri fileUri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以后，共享文件在是需要使用FileProvider使用content://Uri
            Uri uri = FileProvider.getUriForFile(context,
                    "net.pro.playmods.fileprovider", file);
            List<ResolveInfo> resInfoList = context.getPackageManager()
                    .queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            shareIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        } else {

            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        }
        shareIntent.setType(getMimeType(file.getAbsolutePath()));
        // NEW_TASK lets a non-Activity context start the chooser.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, "分享文件"));
    }

    /**
     * An unselected view means the text is masked, so the first click on v reveals it.
     */
    public static void bindPasswordToggle(View v, EditText text) {
        v.setOnClickListener(new PasswordToggleListener(text));
    }

    public static void cancelAnimator(ValueAnimator valueAnimator) {
        if (valueAnimator != null) {
            // Cancelling before removing the listeners lets them receive the cancel and end
            // callbacks; removing them first would skip their cleanup.
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
        }
    }

}
