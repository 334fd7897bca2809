/*
 * Pins home-screen shortcuts that open ShortCutActivity with a "package_name" extra, checks
 * whether such a shortcut exists, and disables it again. A shortcut is identified by
 * SHORTCUT_ID_FORMAT filled with the package name, so requestPinShortcut, hasShortcut and
 * removeShortcut must build the ID the same way. Creation goes through ShortcutManagerCompat and
 * shows a toast with the outcome. Removal uses the legacy launcher broadcast on API 24 and below.
 * Icons are decoded from AppData.iconPath and shrunk so that neither side exceeds ICON_SIZE.
 */
package app.host.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import app.download.task.AppData;
import app.ui.helper.ScreenUtils;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.activity.ShortCutActivity;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import java.util.ArrayList;
import java.util.List;

public class ShortcutHelper {

    /**
     * Action of the intent that the legacy broadcasts attach as the shortcut target; removal sends
     * the same intent shape so the launcher can match it.
     */
    private static final String ACTION_PM_SHORT_CUT = "android.intent.action.foza_pm_short_cut";

    /**
     * For example, package "a.b" gets the ID "foza-shortcut-a.b".
     */
    private static final String SHORTCUT_ID_FORMAT = "foza-shortcut-%s";

    /**
     * 144 dp is converted to pixels once, when the class loads.
     */
    private static final int ICON_SIZE = ScreenUtils.dp2px(144f);

    /**
     * 创建快捷方式
     */
    public static boolean createShortcut(Context context, AppData appInfGp) {
        if (appInfGp == null) return false;
        try {
            // A shortcut that is already pinned counts as success and shows the "exists" toast
            // instead of asking again.
            if (hasShortcut(context, appInfGp)) {
                ToastUtils.getInstance().showShortToast(R.string.playmods_250_toast_shortcut_exist);
                return true;
            } else {
                boolean success = requestPinShortcut(context, appInfGp);
                ToastUtils.getInstance().showShortToast(success ?
                        R.string.playmods_250_toast_shortcut_success :
                        R.string.playmods_250_toast_shortcut_failed);
                return success;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 使用 ShortcutManagerCompat 请求固定快捷方式。
     */
    private static boolean requestPinShortcut(Context context, AppData appInfGp) {
        // When pinning is unsupported this returns false, and createShortcut then shows the
        // failure toast.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return false;
        }

        Bitmap bitmap = loadScaledBitmap(appInfGp.iconPath);

        Intent pmShortCutIntent = new Intent(context, ShortCutActivity.class);
        pmShortCutIntent.setAction(Intent.ACTION_VIEW);
        pmShortCutIntent.putExtra("package_name", appInfGp.packageName);

        // If the icon file is missing or cannot be decoded, R.drawable.ic_default is used instead.
        ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(
                context, String.format(SHORTCUT_ID_FORMAT, appInfGp.packageName))
                .setIcon(IconCompat.createWithBitmap(bitmap == null ?
                        BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default) :
                        bitmap))
                .setShortLabel(appInfGp.name)
                .setLongLabel(appInfGp.name)
                .setIntent(pmShortCutIntent)
                .build();

        // The result intent is wrapped in a broadcast PendingIntent, whose IntentSender the system
        // fires once the shortcut has been pinned.
        Intent pinnedShortcutCallbackIntent = ShortcutManagerCompat.createShortcutResultIntent(context, shortcutInfo);

        // From API 31 a mutability flag is required, so FLAG_MUTABLE is combined with
        // FLAG_UPDATE_CURRENT; earlier versions pass 0. Request code 0 means repeated calls reuse
        // the same PendingIntent slot.
        PendingIntent successCallback = PendingIntent.getBroadcast(
                context,
                0,
                pinnedShortcutCallbackIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : 0
        );

        // true means the pin request was handed to the launcher. The user may still decline, so
        // the success toast reflects the request, not the final pin.
        return ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, successCallback.getIntentSender());
    }

    /**
     * 使用 INSTALL_SHORTCUT 广播创建快捷方式（旧方式）。
     */
    private static boolean installShortcutLegacy(Context context, AppData appInfGp) {
        try {

            // Legacy launcher broadcast that adds a shortcut named after the app, using the
            // full-size decoded icon. It returns true once the broadcast is sent, whether or not
            // the launcher accepts it.
            Intent shortCutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appInfGp.name);
            shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, BitmapFactory.decodeFile(appInfGp.iconPath));

            Intent pmShortCutIntent = new Intent(ACTION_PM_SHORT_CUT);
            pmShortCutIntent.addCategory(Intent.CATEGORY_DEFAULT);
            pmShortCutIntent.putExtra("package_name", appInfGp.packageName);
            shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, pmShortCutIntent);

            context.sendBroadcast(shortCutIntent);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除快捷方式（仅适用于老版本 API）
     *
     * @param context 上下文
     * @param appName 快捷方式名称（应用名称）
     */
    private static void uninstallShortcutLegacy(Context context, String appName) {
        // 创建意图对象，指定卸载快捷方式的动作
        Intent intent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        // 设置快捷方式的名称为指定的应用名称
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);

        // 创建快捷方式对应的跳转意图
        Intent homePageIntent = new Intent(ACTION_PM_SHORT_CUT);
        // 添加默认类别
        homePageIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // 设置要删除的快捷方式的意图
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, homePageIntent);

        // 发送广播删除快捷方式
        context.sendBroadcast(intent);
    }

    /**
     * 加载并缩放位图。
     *
     * @param iconPath 图标路径
     * @return 缩放后的位图
     */
    private static Bitmap loadScaledBitmap(String iconPath) {
        // decodeFile returns null for a null, missing or undecodable path; callers then fall back
        // to the default icon.
        Bitmap bitmap = BitmapFactory.decodeFile(iconPath);
        if (bitmap == null) {
            return null;
        }
        byte scale = 0;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = width;
        int newHeight = height;
        // Each side is capped on its own, so the aspect ratio can change. With ICON_SIZE at 432
        // px, 600×300 becomes 432×300 and 300×200 is left untouched.
        if (width > ICON_SIZE) {
            scale = 1;
            newWidth = ICON_SIZE;
        }
        if (height > ICON_SIZE) {
            scale = 1;
            newHeight = ICON_SIZE;
        }
        if (scale != 0) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
            // The original bitmap is recycled once the scaled copy exists, so only the returned
            // bitmap may be used afterwards.
            bitmap.recycle();
            return scaledBitmap;
        }
        return bitmap;
    }

    /**
     * 判断指定包名的快捷方式是否存在。
     * <p>
     * 通过 {@link ShortcutManagerCompat#getShortcuts} 获取已固定的快捷方式并比较 ID。
     * </p>
     */
    public static boolean hasShortcut(Context context, AppData pAppInfGp) {
        // 检查 ShortcutManagerCompat 中已固定的快捷方式
        List<ShortcutInfoCompat> shortcutInfoList = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED);
        // Only this app's pinned shortcuts are listed, and they are matched on the exact ID, not
        // on the label.
        if (shortcutInfoList != null && !shortcutInfoList.isEmpty()) {
            String targetId = String.format(SHORTCUT_ID_FORMAT, pAppInfGp.packageName);
            for (ShortcutInfoCompat shortcutInfo : shortcutInfoList) {
                if (TextUtils.equals(shortcutInfo.getId(), targetId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 通过 Launcher ContentProvider 查询是否存在同名快捷方式。
     */
    private static boolean hasLauncherFavorite(Context context, String name) {
        // Looks up launcher favorites whose title equals the given name, choosing the provider
        // authority by API level. Any failure, such as a missing provider or a denied permission,
        // leaves the result false.
        boolean result = false;
        try {
            Uri uri = null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                uri = Uri.parse("content://com.android.launcher.settings/favorites?notify=true");
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                uri = Uri.parse("content://com.android.launcher2.settings/favorites?notify=true");
            } else {
                uri = Uri.parse("content://com.android.launcher3.settings/favorites?notify=true");
            }
            Cursor cursor = context.getContentResolver().query(uri, null, "title=?", new String[]{name}, null);
            if (cursor != null && cursor.getCount() > 0) {
                result = true;
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 判断当前设备是否支持固定快捷方式。
     */
    public static boolean isPinShortcutSupported(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context);
    }

    /**
     * 删除指定包名的快捷方式。
     * <p>
     * API <= 24 使用 UNINSTALL_SHORTCUT 广播移除；
     * 其他版本使用 ShortcutManagerCompat。
     * </p>
     */
    public static void removeShortcut(Context context, String packageName) {
        AppData appData = UIApp.getInstance().getInstallAppData(packageName);
        // Nothing is removed unless hasShortcut finds the pinned ID.
        if(hasShortcut(context, appData)) {
            // API 24 and below go through the broadcast matched by name, all later versions disable
            // the pinned shortcut by ID.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                // The legacy broadcast identifies the shortcut by app name and the
                // ACTION_PM_SHORT_CUT intent, matching how installShortcutLegacy built it.
                uninstallShortcutLegacy(context, appData.name);
            } else {
                ArrayList<String> shortcutIdList = new ArrayList<>();
                // ID 与创建时一样由 packageName 生成
                shortcutIdList.add(String.format(SHORTCUT_ID_FORMAT, packageName));
                // disableShortcuts leaves a pinned shortcut on the home screen but stops it from
                // launching; null keeps the system's default disabled message.
                ShortcutManagerCompat.disableShortcuts(context, shortcutIdList, null);
            }
        }
    }

}
