/*
 * Looks up PackageInfo, icons, labels and version codes for installed apps and APK files through
 * PackageManager. Several lookups use the package manager of the UIApp singleton rather than a
 * passed Context, so UIApp must be initialised before they are called. Failures are swallowed and
 * turned into null, the package name, or the unchanged drawable. getAppIcon passes icons through
 * flattenAdaptiveIcon so adaptive icons come back as one flat bitmap drawable.
 */
package app.host.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import app.download.task.AppData;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import java.util.List;

public class PackageUtils {

    /* ===================== Icon / Label ===================== */

    private static Drawable flattenAdaptiveIcon(Drawable drawable) {
        // From API 26, an adaptive icon is drawn into an ARGB_8888 bitmap sized to the layer
        // drawable's intrinsic size. Other drawables, including null, are returned unchanged. Any
        // exception also returns the input, for example when a zero intrinsic size makes
        // createBitmap throw.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && drawable instanceof AdaptiveIconDrawable) {
                // Layers are drawn in array order, so the background ends up beneath the
                // foreground.
                LayerDrawable layerDrawable = new LayerDrawable(
                        new Drawable[]{
                                ((AdaptiveIconDrawable) drawable).getBackground(),
                                ((AdaptiveIconDrawable) drawable).getForeground()
                        }
                );
                Bitmap bitmap = Bitmap.createBitmap(
                        layerDrawable.getIntrinsicWidth(),
                        layerDrawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888
                );
                Canvas canvas = new Canvas(bitmap);
                layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                layerDrawable.draw(canvas);
                return new BitmapDrawable(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /** 获取 APP 图标 */
    public static Drawable getAppIcon(PackageInfo info) {
        Drawable icon = null;
        try {
            PackageManager pm = UIApp.getInstance().getPackageManager();
            icon = info.applicationInfo.loadIcon(pm);
            // When loadIcon gives null the logo is tried instead; if both are null, null is
            // returned.
            if (icon != null) {
                icon = flattenAdaptiveIcon(icon);
            } else {
                Drawable logo = info.applicationInfo.loadLogo(pm);
                logo = flattenAdaptiveIcon(logo);
                if (logo != null) {
                    return logo;
                }
            }
        } catch (Exception e) {
        }
        return icon;
    }

    /** 获取 APP 名称 */
    public static String getAppLabel(PackageInfo info) {
        try {
            PackageManager pm = UIApp.getInstance().getPackageManager();
            CharSequence label = info.applicationInfo.loadLabel(pm);
            // Any exception while loading the label, for example a null applicationInfo, falls
            // back to the package name.
            return label.toString();
        } catch (Exception e) {
            return info.packageName;
        }
    }

    /* ===================== PackageInfo ===================== */

    public static List<PackageInfo> getInstalledPackages(Context context) {
        // A null context gives null, not an empty list, so callers must check for it.
        if (context == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        return pm.getInstalledPackages(0);
    }

    /** 获取文件包 PackageInfo */
    public static PackageInfo getArchivePackageInfo(String path) {
        PackageInfo info = null;
        try {
            PackageManager pm = UIApp.getInstance().getPackageManager();
            // getPackageArchiveInfo returns null for a file it cannot parse; exceptions also end
            // up as null.
            info = pm.getPackageArchiveInfo(path, 0);
        } catch (Exception e) {
        }
        return info;
    }

    /** 获取指定 APP 的 PackageInfo */
    public static PackageInfo getPackageInfo(Context pContext, String pPackageName) {
        try {
            return pContext.getPackageManager().getPackageInfo(pPackageName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** 获取安装 APP 的 PackageInfo */
    public static PackageInfo getPackageInfoFor(AppData pAppInfGp) {
        try {
            // Only AppData marked isLocal is looked up in the host; anything else, or a null
            // argument (whose NullPointerException is caught), gives null.
            if (pAppInfGp.isLocal) {
                return getHostPackageInfo(pAppInfGp.packageName);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /** 获取宿主中已安装的某个 APP 的 PackageInfo */
    public static PackageInfo getHostPackageInfo(String pPackageName) {
        try {
            return UIApp.getInstance().getPackageManager().getPackageInfo(pPackageName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取 APP 版本号（兼容 API 28）
     */
    public static long getVersionCode(PackageInfo pInfo) {
        // A missing PackageInfo reports version 0.
        if (pInfo == null) {
            return 0;
        }
        // Below API 28 the int versionCode is used; from API 28 getLongVersionCode also carries
        // versionCodeMajor in its upper 32 bits.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return pInfo.versionCode;
        }
        return pInfo.getLongVersionCode();
    }

    /**
     * 是否安装 APP
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // A missing package throws NameNotFoundException, which maps to false; the
            // GET_SIGNATURES flag does not change the result.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
