/*
 * Answers yes/no questions about the running device. API-level checks compare
 * Build.VERSION.SDK_INT with Build.VERSION_CODES constants, and some of them simply forward to
 * another check. Vendor checks compare Build fields, or values read through the nested
 * SystemProps, against decoded strings. SystemProps reaches a property class by reflection, and
 * any failure there is logged and replaced by a default. Only isMarshmallowOrLater is computed
 * once; every method re-reads Build or the properties on each call, so calls need no particular
 * order.
 */
package app.device;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import kotlin.Metadata;
import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import strings.StringDecoder;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Checks for Android API levels and vendor ROMs.
 */
@Metadata(bv = {}, d1 = "", d2 = {"LOooo000/OooO00o;",
        "", "", "", "OooOoo0", "()Z", "isOppo$annotations", "()V", "isOppo", "", "", "()I",
        "getPreviewSDKInt$annotations", "previewSDKInt", "", "isNougat_1$annotations", "isNougat_1", "OooOo",
        "isNougat$annotations", "isNougat", "", "isOreo$annotations", "isOreo", "Oooo000",
        "isOreo_1$annotations", "isOreo_1", "Oooo00o", "isPie$annotations", "isPie", "OoooO0", "isSamsung$annotations",
        "isSamsung", "", "isMagicUI$annotations", "isMagicUI", "", "isEMUI$annotations", "isEMUI",
        "OooOo00", "isMIUI$annotations", "isMIUI", "OooOOO", "isFlyme$annotations", "isFlyme", "OooOO0",
        "isColorOS$annotations", "isColorOS", "", "isLetv$annotations", "isLetv", "",
        "isVivo$annotations", "isVivo", "Oooo0o0", "isR$annotations", "isR", "Oooo0O0", "isQ$annotations", "isQ",
        "", "isAndroid12$annotations", "isAndroid12", "Oooo0oO", "isS$annotations", "isS", "",
        "isAndroid12L$annotations", "isAndroid12L", "Oooo", "isSV2$annotations", "isSV2", "",
        "isAndroid13$annotations", "isAndroid13", "OoooO", "isT$annotations", "isT", "OooOOOo",
        "isHarmonyOSa$annotations", "", "<init>", "core_release"}, k = 1, mv = {1, 6, 0})
public final class DeviceChecks {
    // Single shared instance in the Kotlin object style; every check is static and none of them
    // reads it.
    @NotNull
    public static final DeviceChecks instance = new DeviceChecks();
    // Evaluated once when the class is initialized, unlike the methods below; true from API 23
    // onward.
    @JvmField
    public static final boolean isMarshmallowOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    // Empty holders for the annotations of the matching properties.
    @JvmStatic
    public static void isOreo$annotations() {
    }

    // VERSION_CODES.O is 26, so an API 26 device or newer passes and API 25 does not.
    public static final boolean isOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @JvmStatic
    public static void isSV2$annotations() {
    }

    // Forwards to isAndroid12L, so it is true from API 32 (S_V2) upward.
    public static final boolean isSV2() {
        return isAndroid12L();
    }

    @JvmStatic
    public static void isOreo_1$annotations() {
    }

    // O_MR1 is 27; an API 26 device passes isOreo but fails this check.
    public static final boolean isOreo_1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }

    @JvmStatic
    public static void isPie$annotations() {
    }

    // P is 28, so this is true on API 28 and later.
    public static final boolean isPie() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @JvmStatic
    public static void isQ$annotations() {
    }

    // Q is 29, so this is true on API 29 and later.
    public static final boolean isQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @JvmStatic
    public static void isR$annotations() {
    }

    // R is 30, so this is true on API 30 and later.
    public static final boolean isR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    @JvmStatic
    public static void isAndroid12$annotations() {
    }

    // Forwards to isS, so both names give the same answer for API 31 and above.
    public static final boolean isAndroid12() {
        return isS();
    }

    @JvmStatic
    public static void isT$annotations() {
    }

    // Forwards to isAndroid13, so a 12L preview build also counts here.
    public static final boolean isT() {
        return isAndroid13();
    }

    @JvmStatic
    public static void isEMUI$annotations() {
    }

    // True when either Build.BRAND or Build.MANUFACTURER equals its decoded string, ignoring case.
    // The second comparison runs only when the first one fails.
    public static final boolean isEMUI() {
        return StringsKt.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND, true) || StringsKt.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER, true);
    }

    @JvmStatic
    public static void isColorOS$annotations() {
    }

    // True when any of three properties is non-empty. A set first property returns at once.
    // Otherwise found stays true if the second is set, and only when both are empty does the third
    // decide. Example: first and second empty, third set gives true; all three empty gives false.
    public static final boolean isColorOS() {
        boolean hasProperty = SystemProps.hasProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean found = true;
        if (hasProperty) {
            return true;
        }
        if (!SystemProps.hasProperty(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            found = SystemProps.hasProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    @JvmStatic
    public static void getPreviewSDKInt$annotations() {
    }

    public static final int getPreviewSDKInt() {
        // PREVIEW_SDK_INT exists only from API 23, so older devices get 0 without touching it. Any
        // Throwable while reading it also gives 0. The field is 0 on release builds and positive
        // on preview builds, which isAndroid13 relies on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return Build.VERSION.PREVIEW_SDK_INT;
            } catch (Throwable unused) {
                return 0;
            }
        }
        return 0;
    }

    @JvmStatic
    public static void isMagicUI$annotations() {
    }

    @JvmStatic
    public static final boolean isMagicUI() {
        // getProperty returns an empty string on failure, never null, so the toUpperCase call
        // below needs no null guard.
        String property = SystemProps.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Locale locale = Locale.getDefault();
        // Kotlin's Intrinsics check throws NullPointerException here if the value is null, instead
        // of failing later.
        Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Upper-casing uses the device's default locale, so the text that is compared depends on
        // the user's language setting. The contains test itself is case-sensitive.
        String upperCase = property.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return StringsKt.contains(upperCase, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @JvmStatic
    public static void isS$annotations() {
    }

    // S is 31, so this is true on API 31 and later.
    public static final boolean isS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    @JvmStatic
    public static void isAndroid12L$annotations() {
    }

    // S_V2 is 32, so this is true on API 32 and later.
    public static final boolean isAndroid12L() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2;
    }

    @JvmStatic
    public static void isAndroid13$annotations() {
    }

    public static final boolean isAndroid13() {
        // Example: SDK_INT 33 gives true at once. SDK_INT 32 with PREVIEW_SDK_INT 1 gives true
        // through the second clause, while 32 with preview 0 gives false. SDK_INT 31 fails
        // isAndroid12L, so any preview value is ignored.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (isAndroid12L() && getPreviewSDKInt() > 0);
    }

    @JvmStatic
    public static void isOppo$annotations() {
    }

    // True if either property is non-empty; the second property is read only when the first is
    // empty or unreadable.
    public static final boolean isOppo() {
        return SystemProps.hasProperty(StringDecoder.decode(new byte[]{}, new byte[]{})) || SystemProps.hasProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @JvmStatic
    public static void isMIUI$annotations() {
    }

    public static final boolean isMIUI() {
        // Three tests run in order and stop at the first success. First comes the non-empty
        // property test defined further down, then Build.DISPLAY starting with a decoded prefix,
        // then another property containing a decoded substring.
        if (isMagicUIProp()) {
            return true;
        }
        String display = Build.DISPLAY;
        // A null Build.DISPLAY throws here rather than returning false.
        Intrinsics.checkNotNullExpressionValue(display, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String upperCase = display.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // startsWith is case-sensitive, so it matches against the display string that was
        // upper-cased with the default locale.
        if (StringsKt.startsWith(upperCase, StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            return true;
        }
        // getProperty never returns null, so contains is called without a guard.
        String property = SystemProps.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return StringsKt.contains(property, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @JvmStatic
    public static void isFlyme$annotations() {
    }

    public static final boolean isFlyme() {
        String display = Build.DISPLAY;
        Intrinsics.checkNotNullExpressionValue(display, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lower-cased with the default locale before a case-sensitive contains test on the display
        // string.
        String lowerCase = display.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return StringsKt.contains(lowerCase, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @JvmStatic
    public static void isVivo$annotations() {
    }

    public static final boolean isVivo() {
        try {
            // Looks up the class by name and a public no-argument method on it. A missing class or
            // method throws and ends in false.
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
            Intrinsics.checkNotNullExpressionValue(method, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ClassLoader classLoader = cls.getClassLoader();
            // Prints the class loader to standard output on every call, before the loader test.
            System.out.println((Object) Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), classLoader));
            // Only trusted when the class comes from a loader whose parent is the boot loader
            if (classLoader != null && classLoader.getParent() == null) {
                // cls is passed as the receiver, and a static method ignores it. equals is false
                // for a null or non-matching result, and any reflective error falls to the catch
                // below, giving false.
                return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(method.invoke(cls, new Object[0]));
            }
        } catch (Exception unused) {
        }
        return false;
    }

    @JvmStatic
    public static void isSamsung$annotations() {
    }

    public static final boolean isSamsung() {
        // Case-insensitive comparison of Build.MANUFACTURER with the decoded string.
        return StringsKt.equals(Build.MANUFACTURER, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @JvmStatic
    public static void isNougat$annotations() {
    }

    public static final boolean isNougat() {
        // N is 24, so this is true on API 24 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    @JvmStatic
    public static void isLetv$annotations() {
    }

    public static final boolean isLetv() {
        // The default of 0 comes back when the read fails, so a failed read and a stored value of
        // 0 or below both give false.
        return SystemProps.getIntProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) > 0;
    }

    public static final boolean isMagicUIProp() {
        // Because getProperty maps every failure to an empty string, an unset, empty or unreadable
        // property all give false. Also used as the first test in another check above.
        return !TextUtils.isEmpty(SystemProps.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    @JvmStatic
    public static void isNougat_1$annotations() {
    }

    public static final boolean isNougat_1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
    }

    @JvmStatic
    public static void isHarmonyOSa$annotations() {
    }

    public static final boolean isHarmonyOSa() {
        String property = SystemProps.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Ignores case; the property is never null, so an unreadable one simply fails the
        // comparison.
        if (StringsKt.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), property, true)) {
            return true;
        }
        return false;
    }

    /**
     * Reads and writes properties through a class looked up by reflection.
     * Failures are logged and the given default is returned.
     */
    @Metadata(bv = {}, d1 = "", d2 = {"LOooo000/OooO00o$OooO00o;",
            "", "", "key", "", "def", "", "", "", "val", "", "", "s", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
    public static final class SystemProps {
        // Object-style holder; the static helpers below never read it.
        @NotNull
        public static final SystemProps instance = new SystemProps();

        // Loads the property class through this class's own loader and calls its static (String,
        // boolean) getter, passing defaultValue along. A null result is turned into an exception
        // inside the try, and a wrong result type fails the cast, so both end in the
        // log-and-default path.
        @JvmStatic
        @SuppressLint({"PrivateApi"})
        public static final boolean getBooleanProperty(@Nullable String key, boolean defaultValue) throws IllegalArgumentException {
            try {
                ClassLoader classLoader = SystemProps.class.getClassLoader();
                // A class loaded by the bootstrap loader reports a null loader, and then no lookup
                // is tried.
                if (classLoader == null) {
                    return defaultValue;
                }
                Class<?> loadClass = classLoader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object invoke = loadClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, Boolean.TYPE).invoke(loadClass, key, Boolean.valueOf(defaultValue));
                if (invoke != null) {
                    return ((Boolean) invoke).booleanValue();
                }
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                LogFacade.logError(e);
                return defaultValue;
            }
        }

        // Uses the same reflective path with a one-argument getter. The result starts as the empty
        // string and stays that way on any failure, so callers always get a non-null String. The
        // DeviceChecks methods depend on that for their toUpperCase, contains and isEmpty calls.
        @JvmStatic
        @SuppressLint({"PrivateApi"})
        @NotNull
        public static final String getProperty(@Nullable String key) throws IllegalArgumentException {
            String value = "";
            try {
                ClassLoader classLoader = SystemProps.class.getClassLoader();
                if (classLoader == null) {
                    return "";
                }
                Class<?> loadClass = classLoader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object invoke = loadClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class).invoke(loadClass, key);
                if (invoke != null) {
                    value = (String) invoke;
                } else {
                    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (Exception e) {
                LogFacade.logError(e);
            }
            return value;
        }

        // Calls the two-String getter with the caller's default. After a null result or an
        // exception it returns defaultValue, which may itself be null.
        @JvmStatic
        @SuppressLint({"PrivateApi"})
        @Nullable
        public static final String getPropertyOrDefault(@Nullable String key, @Nullable String defaultValue) throws IllegalArgumentException {
            try {
                ClassLoader classLoader = SystemProps.class.getClassLoader();
                if (classLoader == null) {
                    return "";
                }
                Class<?> loadClass = classLoader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Class<?> cls = String.class;
                Object invoke = loadClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), cls, cls).invoke(loadClass, key, defaultValue);
                if (invoke != null) {
                    return (String) invoke;
                }
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                LogFacade.logError(e);
                return defaultValue;
            }
        }

        // The int form of the same pattern. The boxed result is cast to Integer, and a failure of
        // any kind gives defaultValue; for example, the isLetv call above gets 0.
        @JvmStatic
        @SuppressLint({"PrivateApi"})
        public static final int getIntProperty(@Nullable String key, int defaultValue) throws IllegalArgumentException {
            try {
                ClassLoader classLoader = SystemProps.class.getClassLoader();
                if (classLoader == null) {
                    return defaultValue;
                }
                Class<?> loadClass = classLoader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object invoke = loadClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, Integer.TYPE).invoke(loadClass, key, Integer.valueOf(defaultValue));
                if (invoke != null) {
                    return ((Integer) invoke).intValue();
                }
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                LogFacade.logError(e);
                return defaultValue;
            }
        }

        // An empty value counts the same as a missing or unreadable one, since getProperty maps
        // all of them to an empty string.
        @JvmStatic
        public static final boolean hasProperty(@Nullable String key) {
            return !TextUtils.isEmpty(getProperty(key));
        }

        @JvmStatic
        @SuppressLint({"PrivateApi"})
        public static final void setProperty(@Nullable String key, @Nullable String value) throws IllegalArgumentException {
            try {
                // Unlike the getters, this resolves the class with Class.forName rather than this
                // class's loader. It returns nothing: any exception from the lookup or the call is
                // only logged, and the caller cannot tell the write failed.
                Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Class<?> cls2 = String.class;
                cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), cls2, cls2).invoke(cls, key, value);
            } catch (Exception e) {
                LogFacade.logError(e);
            }
        }

        // The long form of the getter pattern: the boxed result is cast to Long, and a null result
        // or any exception returns defaultValue after logging.
        @JvmStatic
        @SuppressLint({"PrivateApi"})
        public static final long getLongProperty(@Nullable String key, long defaultValue) throws IllegalArgumentException {
            try {
                ClassLoader classLoader = SystemProps.class.getClassLoader();
                if (classLoader == null) {
                    return defaultValue;
                }
                Class<?> loadClass = classLoader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object invoke = loadClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, Long.TYPE).invoke(loadClass, key, Long.valueOf(defaultValue));
                if (invoke != null) {
                    return ((Long) invoke).longValue();
                }
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                LogFacade.logError(e);
                return defaultValue;
            }
        }
    }
}
