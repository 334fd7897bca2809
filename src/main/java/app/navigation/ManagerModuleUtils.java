/*
 * Static launchers for manager screens: the accessibility guide, the camera preview, game updates,
 * the download manager, settings and two local photo pickers. The launchers put their arguments
 * into Intent extras and pass a fragment class and a title to ActivityLauncher. The photo pickers
 * o and p do not launch directly. They build an AspectJ join point, wrap their arguments in a
 * PhotoSelectCall or PhotoSelectWithInputCall closure, and pass it with their @Permission
 * annotation to AspectPermission.aroundPermission. Proceeding that closure calls openPictureSelect
 * or openPictureSelectWithContext.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.services.InstallAccessibilityService;
import com.dalbera.lib.annotation.Permission;

import app.activity.launch.ActivityLauncher;
import app.aidl.callback.PhotoChoiceResultListener;
import app.network.JsonParser;
import app.aspect.AspectPermission;
import app.settings.fragment.LocalPictureFragment;
import app.settings.fragment.SettingFragment;
import app.tools.ImageViewFragment;
import app.ui.game.manager.AppAutoInstallNoticeFragment;
import app.ui.game.manager.GameAppUpdateFragment;
import app.ui.game.manager.GameManagerFragment;
import app.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

public class ManagerModuleUtils extends ActivityLauncher {

    static {
    // Runs before any static method of the class, so the static join point parts exist by the time
    // o or p first build a join point.
    initJoinPoints();
}

    /**
     * When InstallAccessibilityService.isRunning is true, this shows a toast and does not
     * navigate.
     */
    public static void openAccessibilityGuide(Context context) {
        if (!InstallAccessibilityService.isRunning) {
            Intent intent2 = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            ActivityLauncher.startActivity(context, intent2);
            Intent intent = new Intent();
            intent.putExtra("f_translucent", 1);
            intent.putExtra("has_title", false);
            // The notice is started after the system accessibility settings screen, with the
            // application instance rather than the caller's context, translucent and without a
            // title.
            ActivityLauncher.startWithTitleIntent(DalberaApplication.instance, AppAutoInstallNoticeFragment.class, getString(com.dalbera.lib.R.string.playmods_text_settings_install_by_auto), intent);
        } else {
            ToastUtils.getInstance().showLongToastRes(com.dalbera.lib.R.string.playmods_toast_install_auto_already_open);
        }
    }

    public static void openCameraSelect(Activity activity, String path, int requestCode) {
        Intent intent2 = new Intent();
        intent2.putExtra("file_path", path);
        // The picker result returns to the activity under requestCode, and the path travels as the
        // file_path extra.
        ActivityLauncher.startForResult(activity, ImageViewFragment.class, getString(com.dalbera.lib.R.string.playmods_text_camera_select), intent2, requestCode);
    }

    public static void openGameUpdate(Context context) {
        ActivityLauncher.startWithTitle(context, GameAppUpdateFragment.class, getString(com.dalbera.lib.R.string.playmods_text_manager_game_update));
    }

    /**
     * The static initializer fills these fields. They must keep no initializer, because an
     * initializer here would run after initJoinPoints and overwrite its values. The annotation
     * cache starts null and is filled on the first call.
     */
    private static JoinPoint.StaticPart localPhotoSelectPoint;
    private static Annotation localPhotoSelectAnnotation;

    private static JoinPoint.StaticPart localPhotoSelectWithInputPoint;
    private static Annotation localPhotoSelectWithInputAnnotation;

    /**
     * Builds one static join point part for each guarded method. The signature strings become
     * metadata carried by the join point, and nothing here uses them to find a method.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ManagerModuleUtils.java", ManagerModuleUtils.class);
        localPhotoSelectPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startLocalPhotoSelectActivity", "com.dalbera.android.utils.start.ManagerModuleUtils", "android.content.Context:java.util.ArrayList:int:com.dalbera.lib.aidl.OnPhotoChoiceResultListener", "context:selectPathList:maxCount:listener", "", "void"), 87);
        localPhotoSelectWithInputPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startLocalPhotoSelectActivity", "com.dalbera.android.utils.start.ManagerModuleUtils", "android.content.Context:java.util.ArrayList:int:boolean:com.dalbera.lib.aidl.OnPhotoChoiceResultListener", "context:selectPathList:maxCount:useInputContext:listener", "", "void"), 107);
    }

    // The method name must match the reflective getDeclaredMethod lookup below.
    @Permission(needCamera = true, needStorageOK = true)
    public static void o(Context context, ArrayList<String> selectPathList, int maxCount, PhotoChoiceResultListener photoChoiceResultListener) {
        // The steps are to describe the call as a join point, capture the arguments and the join
        // point in a closure, read the @Permission of o, and hand all of it to the aspect. The
        // picker opens only through the closure's run.
        try {
            // maxCount is boxed with Conversions.intObject because join point arguments are an
            // Object array. A static method passes null for both this and target.
            JoinPoint joinPoint = Factory.makeJP(localPhotoSelectPoint, (Object) null, (Object) null, new Object[]{context, selectPathList, Conversions.intObject(maxCount), photoChoiceResultListener});
            AspectPermission aspectPermission = AspectPermission.getInstance();
            // The join point goes in as the fifth state element so PhotoSelectCall.run can forward
            // it. The order here must match the indexes read there.
            ProceedingJoinPoint proceedingJoinPoint = new PhotoSelectCall(new Object[]{context, selectPathList, Conversions.intObject(maxCount), photoChoiceResultListener, joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = localPhotoSelectAnnotation;
            // The reflective lookup runs only while the cache is null; later calls reuse the
            // stored annotation. Integer.TYPE stands for the primitive int parameter, and passing
            // Integer.class would throw NoSuchMethodException.
            if (annotation == null) {
                annotation = ManagerModuleUtils.class.getDeclaredMethod("o", new Class[]{Context.class, ArrayList.class, Integer.TYPE, PhotoChoiceResultListener.class}).getAnnotation(Permission.class);
                localPhotoSelectAnnotation = annotation;
            }
            aspectPermission.aroundPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, from the lookup, the aspect or the picker launch
            // reaches the caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public static final void openPictureSelect(Context context, ArrayList selectPathList, int maxCount, PhotoChoiceResultListener photoChoiceResultListener,JoinPoint joinPoint) {
        Intent intent = new Intent();
        // The selected paths travel as a JSON string under playmods_data, and the limit travels as
        // max.
        intent.putExtra("playmods_data", JsonParser.getInstance().toJson(selectPathList));
        intent.putExtra("max", maxCount);
        // The listener travels as its IBinder, so a null listener fails here with
        // NullPointerException.
        ActivityLauncher.putBinder(intent, photoChoiceResultListener.asBinder());
        ActivityLauncher.startWithTitleIntent(context, LocalPictureFragment.class, getString(com.dalbera.lib.R.string.playmods_text_picture_select), intent);
    }

    // The method name must match the reflective getDeclaredMethod lookup below.
    @Permission(needStorageOK = true)
    public static void p(Context context, ArrayList<String> selectPathList, int maxCount, boolean useInputContext, PhotoChoiceResultListener photoChoiceResultListener) {
        try {
            // Same flow as o, with useInputContext boxed by Conversions.booleanObject as the
            // fourth argument.
            JoinPoint joinPoint = Factory.makeJP(localPhotoSelectWithInputPoint, (Object) null, (Object) null, new Object[]{context, selectPathList, Conversions.intObject(maxCount), Conversions.booleanObject(useInputContext), photoChoiceResultListener});
            AspectPermission aspectPermission = AspectPermission.getInstance();
            // The state order is context, paths, maxCount, useInputContext, listener and then the
            // join point, which matches the indexes read in PhotoSelectWithInputCall.run.
            ProceedingJoinPoint proceedingJoinPoint = new PhotoSelectWithInputCall(new Object[]{context, selectPathList, Conversions.intObject(maxCount), Conversions.booleanObject(useInputContext), photoChoiceResultListener, joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = localPhotoSelectWithInputAnnotation;
            if (annotation == null) {
                // Boolean.TYPE and Integer.TYPE name the primitive parameters of p; boxed classes
                // would not match its signature.
                annotation = ManagerModuleUtils.class.getDeclaredMethod("p", new Class[]{Context.class, ArrayList.class, Integer.TYPE, Boolean.TYPE, PhotoChoiceResultListener.class}).getAnnotation(Permission.class);
                localPhotoSelectWithInputAnnotation = annotation;
            }
            aspectPermission.aroundPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    public static final void openPictureSelectWithContext(Context context, ArrayList selectPathList, int maxCount, boolean useInputContext, PhotoChoiceResultListener photoChoiceResultListener,JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.putExtra("playmods_data", JsonParser.getInstance().toJson(selectPathList));
        intent.putExtra("max", maxCount);
        // This use_input_context extra is the only thing that differs from openPictureSelect.
        intent.putExtra("use_input_context", useInputContext);
        ActivityLauncher.putBinder(intent, photoChoiceResultListener.asBinder());
        ActivityLauncher.startWithTitleIntent(context, LocalPictureFragment.class, getString(com.dalbera.lib.R.string.playmods_text_picture_select), intent);
    }

    public static void openDownloadManager(Context context) {
        // Opens the download manager with index_main set to 0.
        openDownloadManagerAt(context, 0);
    }

    public static void openDownloadManagerAt(Context context, int index) {
        Intent intent = new Intent();
        intent.putExtra("index_main", index);
        ActivityLauncher.startWithTitleIntent(context, GameManagerFragment.class, getString(com.dalbera.lib.R.string.playmods_text_manager_down_manager), intent);
    }

    public static void openSettings(Context context) {
        ActivityLauncher.startWithTitle(context, SettingFragment.class, getString(com.dalbera.lib.R.string.playmods_text_settings));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it never throws ClassCastException. Callers write
        // throw sneakyThrow(...) only to satisfy flow analysis, because this method never returns.
        throw (T) thrown;
    }
}
