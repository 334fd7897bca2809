/*
 * Launchers for settings screens: the APK manager, the app-clear screen and the signature notice.
 * The app-clear entry m is guarded the same way as the photo pickers in ManagerModuleUtils. It
 * builds a join point from a static part created in the class initializer and wraps the context
 * and join point in a ClearAppCall. It then hands that closure, with its @Permission annotation,
 * to AspectPermission.aroundPermission, and proceeding it calls openClearDialog.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.dalbera.lib.annotation.Permission;

import app.activity.launch.ActivityLauncher;
import app.aspect.AspectPermission;
import app.settings.fragment.ApkManagerFragment;
import app.settings.fragment.AppClearFragment;
import app.settings.fragment.SignatureNoticeFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class SettingModuleUtils extends ActivityLauncher {

    static {
    // Must run before m. The fields it fills are declared later without initializers, so they keep
    // the values set here.
    initJoinPoints();
}

    public static void openApkManager(Context context, PackageInfo packageInfo) {
        Intent intent = new Intent();
        // PackageInfo is Parcelable, so it goes into the extras as it is rather than as JSON.
        intent.putExtra("playmods_data", packageInfo);
        ActivityLauncher.startWithTitleIntent(context, ApkManagerFragment.class, ActivityLauncher.getString(com.dalbera.lib.R.string.playmods_text_apk_manager), intent);
    }

    private static JoinPoint.StaticPart startAppClearPoint;
    private static Annotation startAppClearAnnotation;

    private static void initJoinPoints() {
        Factory factory = new Factory("SettingModuleUtils.java", SettingModuleUtils.class);
        startAppClearPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startAppClearActivity", "com.dalbera.android.utils.start.SettingModuleUtils", "android.content.Context", "context", "", "void"), 48);
    }

    // The method name must match the reflective getDeclaredMethod lookup below.
    @Permission(needStorageOK = true)
    public static void m(Context context) {
        try {
            // With one argument, makeJP takes the context directly instead of an Object array.
            JoinPoint joinPoint = Factory.makeJP(startAppClearPoint, (Object) null, (Object) null, context);
            AspectPermission aspectPermission = AspectPermission.getInstance();
            // The state order, context and then join point, matches the indexes that
            // ClearAppCall.run reads.
            ProceedingJoinPoint proceedingJoinPoint = new ClearAppCall(new Object[]{context,joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = startAppClearAnnotation;
            if (annotation == null) {
                // The result is cached after the first call, and the parameter list must stay
                // Context alone for the lookup to succeed.
                annotation = SettingModuleUtils.class.getDeclaredMethod("m", new Class[]{Context.class}).getAnnotation(Permission.class);
                startAppClearAnnotation = annotation;
            }
            aspectPermission.aroundPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }



    public static final void openClearDialog(Context context,JoinPoint joinPoint) {
        // Starts with an empty Intent, so only the title reaches the app-clear screen.
        ActivityLauncher.startWithTitleIntent(context, AppClearFragment.class, ActivityLauncher.getString(com.dalbera.lib.R.string.playmods_text_manager_clear), new Intent());
    }

    public static void openPackageInfo(Context context, String packageName) {
        Intent intent = new Intent();
        intent.putExtra("package_name", packageName);
        intent.putExtra("f_translucent", 1);
        // The signature notice is launched translucent without a title, with package_name as its only data.
        ActivityLauncher.startWithIntent(context, SignatureNoticeFragment.class, intent);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates unchanged and the call never
        // returns.
        throw (T) thrown;
    }
}
