/*
 * Provides static helpers that build and start intents: store pages, shares, APK installs, app
 * launches, camera capture, URLs and uninstall prompts. It also reads package labels, icons,
 * metadata and APK signatures. A lazily created singleton owns clipboard access and a string
 * cache. Most helpers catch and print their own exceptions, so a failure leaves the caller with a
 * default value or nothing started rather than an exception. shareContent reaches the singleton
 * through getInstance to copy its text, and installApk calls grantExecutePermission before it
 * builds its intent.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.activity.launch.ActivityLauncher;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class BrowserLauncher {

    /**
     * volatile so that the double-checked lock in getInstance never hands a partly built instance
     * to another thread.
     */
    private static volatile BrowserLauncher INSTANCE;

    /**
     * Per-instance string store that only getCachedValue, putCachedValue and removeCachedValue
     * read or write.
     */
    private ConcurrentMap<String, String> cache = new ConcurrentHashMap<>();

    private BrowserLauncher() {
    }

    // Makes the path and its parents inside the app data directory world-accessible
    public static void grantExecutePermission(String path) {
        try {
            // Both paths are canonicalised so that the prefix check compares resolved paths. For
            // example, files/../../x resolves to a path outside the data directory and is
            // rejected.
            String appDataDir = new File(LibApplication.instance.getFilesDir().getParent()).getCanonicalPath();
            String canonicalPath = new File(path).getCanonicalPath();

            // The separator suffix keeps a sibling such as <data>2 from matching the prefix
            // <data>. The data directory itself passes the check.
            if (!canonicalPath.equals(appDataDir)
                && !canonicalPath.startsWith(appDataDir + File.separator)) {
                return;
            }

            try {
                // Runtime.exec starts chmod and returns without waiting, so the mode may not be
                // set yet when the caller goes on.
                Runtime.getRuntime().exec(new String[]{"chmod", "755", canonicalPath});

                File parentFile = new File(canonicalPath);
                // Recursion climbs one directory per call. For <data>/files/a.apk it runs chmod on
                // a.apk, then on files, then on <data>. The next call, on the parent of <data>,
                // fails the check and returns.
                grantExecutePermission(parentFile.getParent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string for a null packageInfo and the loaded label otherwise. If loading
     * the label throws, it returns the package name.
     */
    public static String getAppLabel(PackageManager packageManager, PackageInfo packageInfo) {
        String appName = "";
        try {
            if (packageInfo != null) {
                appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            appName = packageInfo.packageName;
        }
        return appName;
    }

    public static BrowserLauncher getInstance() {
        if (INSTANCE == null) {
            synchronized (BrowserLauncher.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BrowserLauncher();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Returns 0 when the package isn't found, when it has no metadata bundle (the null metaData
     * throws and is caught), or when the key is missing, since Bundle.getInt defaults to 0.
     */
    public static int getMetaDataInt(Context context, String pkgName, String key) {
        int tag = 0;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                                             .getApplicationInfo(
                                                     pkgName, PackageManager.GET_META_DATA
                                             );
            tag = appInfo.metaData.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tag;
    }

    /**
     * Returns an empty string when the lookup throws, but null when the bundle exists and lacks
     * the key, because Bundle.getString returns null then. Callers must handle both.
     */
    public static String getMetaDataString(Context context, String pkgName, String key) {
        String tag = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                                             .getApplicationInfo(
                                                     pkgName, PackageManager.GET_META_DATA
                                             );
            tag = appInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tag;
    }

    public static void openAppStorePage(Context context, String packageName) {
        // The market: scheme opens an installed store app. If none resolves it, startActivity
        // throws and the web details page is tried, without the flags below; a failure there is
        // dropped silently.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it in a task of its own.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        );
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                Uri storeUri = Uri.parse(
                        "http://play.google.com/store/apps/details?id=" +
                        packageName
                );
                context.startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
            } catch (Exception ex) {
            }
        }
    }

    public static void shareContent(
            Context context,
            String packageName,
            String className,
            String title,
            String content,
            String imagePath
    ) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // packageName limits the share to one app. className is used only together with
        // packageName and picks one activity in that app.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
            if (!TextUtils.isEmpty(className)) {
                intent.setClassName(packageName, className);
            }
        }

        // Title and content are joined by one space. For example, title "A" and content "B" give
        // "A B", and content alone gives "B".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            sb.append(title);
        }
        if (!TextUtils.isEmpty(content)) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(content);
        }
        // Nonempty text is also copied to the clipboard through the singleton, which shows a
        // toast. EXTRA_TEXT carries the joined text, while the REFERRER extra carries content
        // alone.
        if (!TextUtils.isEmpty(sb)) {
            BrowserLauncher.getInstance().copyText(sb.toString());
            intent.putExtra(Intent.EXTRA_TITLE, title);
            intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
            intent.putExtra("android.intent.extra.REFERRER", content);
            intent.setType("text/plain");
        }

        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(imagePath)) {
            intent.setType("image/*");
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(
                    context,
                    "net.pro.playmods.fileprovider",
                    new File(imagePath)
            ) : Uri.fromFile(new File(imagePath));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // NEW_TASK lets a non-activity context, such as the application, start the share.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityLauncher.startActivity(context, intent);
    }

    public static void installApk(Context context, String filePath) {
        try {
            // Runs before the intent is built, so the APK and its directories can be read by the
            // installer, which the file URI branch below relies on.
            grantExecutePermission(filePath);

            File apkFile = new File(filePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(
                        context,
                        "net.pro.playmods.fileprovider",
                        apkFile
                );
                // Every activity that can handle the intent gets read and write access to the
                // content URI by package name. This is on top of the grant flags the intent itself
                // carries.
                List<ResolveInfo> resInfoList = context.getPackageManager()
                                                       .queryIntentActivities(
                                                               intent,
                                                               PackageManager.MATCH_DEFAULT_ONLY
                                                       );
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    context.grantUriPermission(
                            packageName,
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    );
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(
                        Uri.fromFile(apkFile),
                        "application/vnd.android.package-archive"
                );
            }
            // NEW_TASK is required because context may be the application, which is what
            // installApkDefault passes.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void installApkDefault(String filePath) {
        installApk(LibApplication.instance, filePath);
    }

    /**
     * Tries the declared icon, then the declared logo; a resource id above 0 means one is set. If
     * neither loads, it returns the bundled default when defaultIcon is true and null otherwise.
     * Each load has its own try, so a failing icon still lets the logo be tried.
     */
    public static Drawable getAppIcon(
            PackageManager pm,
            PackageInfo packageInfo,
            boolean defaultIcon
    ) {
        try {
            if (packageInfo != null) {
                if (packageInfo.applicationInfo.icon > 0) {
                    return packageInfo.applicationInfo.loadIcon(pm);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (packageInfo != null) {
                if (packageInfo.applicationInfo.logo > 0) {
                    return packageInfo.applicationInfo.loadLogo(pm);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (defaultIcon) {
            return LibApplication.instance.getDrawable(R.drawable.icon_android);
        }
        return null;
    }

    /**
     * Does nothing for an empty package name or for a package with no launchable activity, for
     * which getLaunchIntentForPackage returns null.
     */
    public static void launchApp(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(pkgName);
            if (launchIntentForPackage != null) {
                launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntentForPackage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The camera app writes the full image to the URI from getFileUri. The result arrives in the
     * activity's onActivityResult under requestCode.
     */
    public static void takePhoto(Activity activity, File file, int requestCode) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    LibApplication.instance.getFileUri(activity, file)
            );
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the text on the clipboard with no toast; an empty text clears a link read from it.
     */
    public void setUrl(String url) {
        ClipboardManager clipboardManager = (ClipboardManager) LibApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", url));
        }
    }

    /**
     * An empty success message makes copyTextWithToast show the default copy message, so this call
     * still shows a toast.
     */
    public void copyText(CharSequence text) {
        copyTextWithToast(text, "");
    }

    public void copyTextWithToast(CharSequence text, CharSequence successMsg) {
        // ClipData arrived in API 11 (HONEYCOMB). Older releases have only the text clipboard in
        // android.text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboardManager = (ClipboardManager) LibApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                ClipData clipData = ClipData.newPlainText("", text);
                clipboardManager.setPrimaryClip(clipData);
            }
        } else {
            android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) LibApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                clipboardManager.setText(text);
            }
        }
        // The default message is the playmods_toast_copy string formatted with the copied text,
        // and a nonempty successMsg replaces it. successMsg must then be a String, or the cast
        // throws. The toast shows on every call, even when no clipboard service was found.
        String defaultMessage = LibApplication.instance.getResources().getString(
                R.string.playmods_toast_copy,
                new Object[]{text}
        );
        String finalMessage = TextUtils.isEmpty(successMsg) ?
                defaultMessage : (String) successMsg;
        ToastUtils.getInstance().showLongToast(finalMessage);
    }

    /**
     * The accessors are synchronized on the instance, so the null check and any recreation of the
     * map happen once under the lock.
     */
    public synchronized String getCachedValue(String key) {
        if (cache == null) {
            cache = new ConcurrentHashMap<>();
        }
        return cache.get(key);
    }

    /**
     * Any missing piece makes a call in the try throw, and the method returns an empty string.
     * That covers no clipboard service, no clip, an empty clip and an item without text.
     */
    public String getClipboardText() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboardManager = (ClipboardManager) LibApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = clipboardManager.getPrimaryClip();
                return clipData.getItemAt(0).getText().toString();
            } else {
                android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) LibApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
                return clipboardManager.getText().toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * API 21 and up use getSignaturesModern; lower levels use getSignaturesLegacy. Only the first
     * signature is hashed, so for an APK with several signers the result depends on their order.
     */
    public String getSignatureHash(String apkPath) {
        Signature[] signatures = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getSignaturesModern(
                apkPath
        ) : getSignaturesLegacy(apkPath);
        // An APK whose signatures can't be read has no hash; callers install it unchecked.
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        Signature signature = signatures[0];
        return FileHashUtil.hash(signature.toByteArray());
    }

    // Reads the APK signatures through the hidden PackageParser API
    public Signature[] getSignaturesLegacy(String apkPath) {
        try {
            Class<?> packageParserClass = Class.forName("android.content.pm.PackageParser");
            // On this path the PackageParser constructor takes the archive path, and parsePackage
            // needs the file, the path, display metrics and flags. collectCertificates then fills
            // mSignatures on the parsed result, and that field is read by reflection. Any member
            // that isn't there throws, and the method returns null.
            Object packageParser = packageParserClass.getConstructor(String.class)
                                                     .newInstance(apkPath);
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.setToDefaults();

            Method parsePackageMethod = packageParserClass.getDeclaredMethod(
                    "parsePackage",
                    File.class,
                    String.class,
                    DisplayMetrics.class,
                    int.class
            );
            Object packageParseResult = parsePackageMethod.invoke(
                    packageParser,
                    new File(apkPath),
                    apkPath,
                    metrics,
                    PackageManager.GET_SIGNATURES
            );

            Method collectCertificatesMethod = packageParserClass.getDeclaredMethod(
                    "collectCertificates",
                    packageParseResult.getClass(),
                    int.class
            );
            collectCertificatesMethod.invoke(
                    packageParser,
                    packageParseResult,
                    PackageManager.GET_SIGNATURES
            );

            Field signaturesField = packageParseResult.getClass().getDeclaredField("mSignatures");
            return (Signature[]) signaturesField.get(packageParseResult);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Reads the APK signatures through the hidden PackageParser API (API 21-27), or the archive info on API 28+
    public Signature[] getSignaturesModern(String apkPath) {
        try {
            // From API 28 the public getPackageArchiveInfo reads the archive, and null info gives
            // a null result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo archiveInfo = LibApplication.instance.getPackageManager()
                        .getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
                return archiveInfo != null ? archiveInfo.signatures : null;
            }
            Class<?> packageParserClass = Class.forName("android.content.pm.PackageParser");
            // API 21 to 27 use the no-argument constructor and the two-argument parsePackage; the
            // rest follows getSignaturesLegacy.
            Object packageParser = packageParserClass.getConstructor().newInstance();
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.setToDefaults();

            Method parsePackageMethod = packageParserClass.getDeclaredMethod(
                    "parsePackage",
                    File.class,
                    int.class
            );
            Object packageParseResult = parsePackageMethod.invoke(
                    packageParser,
                    new File(apkPath),
                    PackageManager.GET_SIGNATURES
            );

            Method collectCertificatesMethod = packageParserClass.getDeclaredMethod(
                    "collectCertificates",
                    packageParseResult.getClass(),
                    int.class
            );
            collectCertificatesMethod.invoke(
                    packageParser,
                    packageParseResult,
                    PackageManager.GET_SIGNATURES
            );

            Field signaturesField = packageParseResult.getClass().getDeclaredField("mSignatures");
            return (Signature[]) signaturesField.get(packageParseResult);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Starts a custom-scheme deep link with key appended to the end of the fixed URI. Returns
     * false when no app handles the scheme and startActivity throws.
     */
    public boolean openQqScanner(Context context, String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" +
                key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true once startActivity accepts the intent. Returns false for an empty url, or when
     * startActivity throws, for example when no app can open the URI.
     */
    public boolean openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            LibApplication.instance.startActivity(intent);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Same lock and null check as getCachedValue. A null value makes ConcurrentHashMap.put throw
     * NullPointerException.
     */
    public synchronized void putCachedValue(String key, String value) {
        if (cache == null) {
            cache = new ConcurrentHashMap<>();
        }
        cache.put(key, value);
    }

    public synchronized void removeCachedValue(String key) {
        if (cache == null) {
            cache = new ConcurrentHashMap<>();
        }
        cache.remove(key);
    }

    /**
     * ACTION_DELETE with a package: URI asks the system to show its uninstall confirmation, and
     * nothing is removed unless the user confirms.
     */
    public void uninstallApp(String packageName) {
        try {
            Uri packageUri = Uri.parse("package:" + packageName);
            Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LibApplication.instance.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
