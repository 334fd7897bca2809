/*
 * Computes, once in the static initializer, at-least and below flags for SDK levels 14 to 29 from
 * Build.VERSION.SDK_INT. It also offers checks for the preview SDK number, the VM version and two
 * vendor builds. The vendor checks read system properties through SystemPropertyHelper accessors.
 */
package compat.reflect;

import android.os.Build;
import android.text.TextUtils;

import compat.lib.core.mirror.framework.os.SystemPropertyHelper;

public final class SdkFlags {
    public static final boolean isSdkAtLeast14;
    public static final boolean isSdkBelow14;
    public static final boolean isSdkBelow15;
    public static final boolean isSdkBelow15Copy;
    public static final boolean isSdkAtLeast16;
    public static final boolean isSdkBelow16;
    public static final boolean isSdkAtLeast17;
    public static final boolean isSdkBelow17;
    public static final boolean isSdkAtLeast18;
    public static final boolean isSdkBelow18;
    public static final boolean isSdkAtLeast19;
    public static final boolean isSdkBelow19;
    public static final boolean isSdkAtLeast20;
    public static final boolean isSdkBelow20;
    public static final boolean isSdkAtLeast21;
    public static final boolean isSdkBelow21;
    public static final boolean isSdkAtLeast22;
    public static final boolean isSdkBelow22;
    public static final boolean isSdkAtLeast23;
    public static final boolean isSdkBelow23;
    public static final boolean isSdkAtLeast24;
    public static final boolean isSdkBelow24;
    public static final boolean isSdkAtLeast25;
    public static final boolean isSdkBelow25;
    public static final boolean isSdkAtLeast26;
    public static final boolean isSdkBelow26;
    public static final boolean isSdkAtLeast27;
    public static final boolean isSdkBelow27;
    public static final boolean isSdkAtLeast28;
    public static final boolean isSdkBelow28;
    public static final boolean isSdkAtLeast29;
    public static final boolean isSdkBelow29;

    static {
        // Each AtLeast/Below pair are exact complements. With SDK_INT 23, isSdkAtLeast23 is true,
        // isSdkBelow23 is false and isSdkAtLeast24 is false.
        final int sdkInt = Build.VERSION.SDK_INT;
        isSdkAtLeast14 = sdkInt >= 14;
        isSdkBelow14 = sdkInt < 14;
        isSdkBelow15 = sdkInt < 15;
        isSdkBelow15Copy = sdkInt < 15;
        isSdkAtLeast16 = sdkInt >= 16;
        isSdkBelow16 = sdkInt < 16;
        isSdkAtLeast17 = sdkInt >= 17;
        isSdkBelow17 = sdkInt < 17;
        isSdkAtLeast18 = sdkInt >= 18;
        isSdkBelow18 = sdkInt < 18;
        isSdkAtLeast19 = sdkInt >= 19;
        isSdkBelow19 = sdkInt < 19;
        isSdkAtLeast20 = sdkInt >= 20;
        isSdkBelow20 = sdkInt < 20;
        isSdkAtLeast21 = sdkInt >= 21;
        isSdkBelow21 = sdkInt < 21;
        isSdkAtLeast22 = sdkInt >= 22;
        isSdkBelow22 = sdkInt < 22;
        isSdkAtLeast23 = sdkInt >= 23;
        isSdkBelow23 = sdkInt < 23;
        isSdkAtLeast24 = sdkInt >= 24;
        isSdkBelow24 = sdkInt < 24;
        isSdkAtLeast25 = sdkInt >= 25;
        isSdkBelow25 = sdkInt < 25;
        isSdkAtLeast26 = sdkInt >= 26;
        isSdkBelow26 = sdkInt < 26;
        isSdkAtLeast27 = sdkInt >= 27;
        isSdkBelow27 = sdkInt < 27;
        isSdkAtLeast28 = sdkInt >= 28;
        isSdkBelow28 = sdkInt < 28;
        isSdkAtLeast29 = sdkInt >= 29;
        isSdkBelow29 = sdkInt < 29;
    }

    /**
     * Returns 0 below level 23 without reading PREVIEW_SDK_INT. Any Throwable from reading it is
     * printed and also gives 0.
     */
    public static final int getPreviewSdkInt() {
        if (!isSdkAtLeast23) return 0;
        try {
            return Build.VERSION.PREVIEW_SDK_INT;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The check is true when the version string starts with "2"; for example "2.1.0" gives true
     * and "1.6.0" gives false.
     */
    public static final boolean isArtVm() {
        String vmVersion = System.getProperty("java.vm.version");
        return vmVersion.startsWith("2");
    }

    /**
     * A display id that starts with the prefix, in any letter case, returns true at once.
     * Otherwise the property is fetched and must contain the marker text.
     */
    public static final boolean isEmui() {
        if (Build.DISPLAY.toUpperCase().startsWith("EMUI")) return true;
        // The result of this call is not used
        String osName = new StaticMethodRefBuilder<String>().invokeStatic();
        // An empty or missing property gives false.
        String emuiProperty = SystemPropertyHelper.stringProperty.invokeStatic("ro.build.version.emui");
        return !TextUtils.isEmpty(emuiProperty) && emuiProperty.contains("EmotionUI");
    }

    /**
     * Any positive version code means true; a null result or 0 gives false.
     */
    public static final boolean isMiui() {
        Integer miuiCodeProperty = SystemPropertyHelper.intProperty.invokeStatic("ro.miui.ui.version.code", 0);
        return miuiCodeProperty != null && miuiCodeProperty > 0;
    }
}
