/*
 * Holds shared string identifiers and two boolean switches, all as compile-time constants. Java
 * copies such constant values into every class that reads them when that class is compiled.
 * Changing a value here therefore only takes effect in code that is recompiled against the new
 * value. The flags are false, so any branch guarded by them is compiled as the false case.
 */
package app.virtualspace.constants;

public final class VsConstants {

    public static final String UI_PACKAGE = "com.dalbera.plugin.virtual_space.ui";
    public static final String BUILD_RELEASE = "release";
    /**
     * Being a constant false, code guarded by this value can be dropped at compile time. Flipping
     * it requires a full rebuild.
     */
    public static final boolean DEBUG = false;
    public static final boolean FEATURE_FLAG = false;
    public static final String JALVOTIA_PACKAGE = "net.pro.jalvotia";
    public static final String FOZA_PMPRO_KEY = "foza_2_pmpro";
    public static final String PMPRO_KEY = "pmpro_2_foza";
    public static final String PLAYMODS_PACKAGE = "net.pro.playmods";
    public static final String SPACE_AP_PACKAGE = "net.pro.playmods.space_ap";
    public static final String FLOATING_PACKAGE = "net.pro.playmods.floating";
    public static final String VIRTUAL_PROVIDER = "net.pro.playmods.install.VirtualProvider";
    public static final String PM_VS_PROVIDER = "net.pro.playmods.lib.PM_4_VS_PROVIDER";
    public static final String VS_NET_PROVIDER = "net.pro.playmods.provider.VSNetProvider";
    public static final String JALVOTIA_VS_PROVIDER = "net.pro.jalvotia.lib.VS_4_JALVOTIA_PROVIDER";
    public static final String FLOATING_VS_PROVIDER = "net.pro.playmods.lib.VS_4_FLOATING_PROVIDER";
    public static final String FOZA_EXT_PROVIDER = "net.pro.playmods.space_ap.lib.FOZA_4_EXT_PROVIDER";
    public static final String SAFE_PERMISSION = "net.pro.playmods.SAFE.permission";
    public static final String PACKAGE_REMOVED_ACTION = "net.pro.playmods.android.intent.action.PACKAGE_REMOVED";
    public static final String FOZA_SHORTCUT_ACTION = "android.intent.action.foza_pm_short_cut";
    public static final String STUB_ACTIVITY = "com.bradaro.finish.stubactivity";
    /**
     * Built from PLAYMODS_PACKAGE by concatenation, which still yields a compile-time constant.
     * Any change to that package string moves this name with it.
     */
    public static final String FILE_PROVIDER = PLAYMODS_PACKAGE + ".file.FileProvider";

}
