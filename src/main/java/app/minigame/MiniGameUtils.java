/*
 * Keeps a persisted call counter and builds a pinned home-screen shortcut that opens a URI through
 * an explicit activity. getInstance lazily creates one shared object, and its constructor
 * initializes the inherited preferences. getCount, incrementCount and consumeFirstLaunch then read
 * and write those preferences under a single key. requestPinShortcut combines createIcon and
 * createShortcutIntent into a ShortcutInfoCompat and hands it, with the caller's listener, to
 * ShortcutPinHelper.
 */
package app.minigame;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.dalbera.android.bean.ad.AdType;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.util.BitmapUtils;
import app.ui.shortcut.ShortcutPinHelper;
import app.ui.shortcut.ShortcutPinListener;
import app.util.BaseUtils;
import app.util.Logger2;

public class MiniGameUtils extends BaseUtils {

    /**
     * Preference key holding the counter; getCount reads 0 while it is absent.
     */
    private static final String dataKey = "data";

    private MiniGameUtils() {
        init(LibApplication.instance);
    }

    public static class ShortcutItem {
        public String id;
        public String label;
        public int iconRes;

        public ShortcutItem(String id, String label, int iconRes) {
            this.id = id;
            this.label = label;
            this.iconRes = iconRes;
        }
    }

    /**
     * The annotation lets lint treat code guarded by this check as running on API 26 or later.
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
    private boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile MiniGameUtils instance;

    public static MiniGameUtils getInstance() {
        if (instance == null) {
            synchronized (MiniGameUtils.class) {
                if (instance == null) {
                    instance = new MiniGameUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the intent the shortcut fires: an explicit component in a fixed package, plus a VIEW
     * URI whose path is the enum constant's name, so mini_game_pager becomes the path segment.
     * NEW_TASK lets the activity start outside any existing task of the caller.
     */
    private Intent createShortcutIntent() {
        ComponentName name = new ComponentName("net.pro.playmods",
                "com.dalbera.lib.activity.SchemeActivity");
        Uri uri = Uri.parse("playmods:///" + AdType.mini_game_pager.name());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setComponent(name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Read-then-write of the stored counter; apply updates the in-memory preferences at once and
     * writes to disk in the background.
     */
    public void incrementCount() {
        int count = getCount();
        count += 1;
        preferences.edit().putInt(dataKey, count).apply();
    }

    public IconCompat createIcon(Context context, int resDrawableId, boolean isBitMap) {
        Bitmap bitmap = BitmapUtils.drawableToBitmap(ResourcesCompat.getDrawable(context.getResources(),
                resDrawableId, context.getApplicationContext().getTheme()));
        return createIconFromBitmap(context, bitmap, isBitMap);
    }

    public IconCompat createIconFromBitmap(Context context, Bitmap bitmap, boolean isBitMap) {
        IconCompat icon = null;
        // Only when isBitMap is true on API 26 or later is the bitmap converted to adaptive form
        // first; in every other case the source bitmap is wrapped as it is.
        if (isBitMap && isOreoOrLater()) {
            bitmap = BitmapUtils.toAdaptiveBitmap(bitmap, context);
            icon = IconCompat.createWithBitmap(bitmap);
        } else {
            icon = IconCompat.createWithBitmap(bitmap);
        }
        return icon;
    }

    public int getCount() {
        return preferences.getInt(dataKey, 0);
    }

    /**
     * Counts each supported call and returns true only when the stored count was 1 beforehand.
     * From 0, the first call stores 1 and returns false, the second stores 2 and returns true, and
     * every later call returns false. Without pin support it returns false and leaves the count
     * unchanged.
     */
    public boolean consumeFirstLaunch() {
        if (!isShortcutSupported()) {
            return false;
        }
        int count = getCount();
        incrementCount();
        return count == 1;
    }

    /**
     * Asks ShortcutManagerCompat whether the launcher accepts pin requests, and logs the answer on
     * every call.
     */
    public boolean isShortcutSupported() {
        boolean isSupportShortCut = ShortcutManagerCompat.
                isRequestPinShortcutSupported(
                        LibApplication.instance);
        Logger2.errorWithTag("hhhhh", "isSupportShortCut =" + isSupportShortCut);
        return isSupportShortCut;
    }

    public void requestPinShortcut(Context context, ShortcutPinListener listener) {
        // The fixed id 1002 makes every request describe the same shortcut, with the localized
        // label and the mini game drawable as its icon.
        ShortcutItem shortcutItem = new ShortcutItem("1002",
                context.getResources().getString(R.string.playmods_text_mini_game),
                R.drawable.icon_mini_game);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, shortcutItem.id)
                .setShortLabel(shortcutItem.label)
                .setAlwaysBadged()
                .setIcon(createIcon(
                        context, shortcutItem.iconRes, true))
                .setIntent(createShortcutIntent())
                .build();
        ShortcutPinHelper.Companion.getInstance().requestPinShortcut(context, shortcut, true, true, listener);
    }

    @Override
    public String getPrefsName() {
        return "MiniGameUtils";
    }
}
