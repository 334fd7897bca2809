/*
 * Routes an install request that arrives as a file or content URI to the right installer screen.
 * prepareBeforeCreate reads the launching intent. File URIs go straight to installFromFile.
 * Content URIs go to filterCursor, which hands the call to AspectPermission under a storage
 * permission check, and handleIntentUri copies content to a local file and passes that file to
 * installFromFile. installFromFile fills installArgs and writes them back into the intent, and
 * processIntentBundle returns that same bundle, so it only has data after prepareBeforeCreate has
 * run.
 */
package com.dalbera.lib.splits.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.setting.ReportInfoBean;
import com.dalbera.lib.splits.R;

import app.aspect.AspectPermission;
import app.splits.fragment.SplitsFragment;
import app.splits.task.SplitsActivityTask;
import app.splits.fragment.XApkInstallFragment;
import app.common.core.splits.install.SplitsFileHelper;
import app.activity.launch.ActivityLauncher;
import app.util.BrowserLauncher;
import app.util.ToastUtils;
import app.network.JsonParser;

import java.io.File;
import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Apk 安装引导页面
 */
public class SplitsActivity extends BaseActivity {
    /**
     * Arguments for the hosted install fragment. It stays null until installFromFile gets past its
     * extension checks, and it is reset to null if that method throws.
     */
    public Bundle installArgs;
    private static final String TAG = SplitsActivity.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Bundle processIntentBundle(Bundle savedInstanceState) {
        return installArgs;
    }

    @Override
    public void prepareBeforeCreate() {
        Intent intent = getIntent();
        handleIntent(intent);
    }

    /**
     * Any intent without data, or with a scheme other than content or file, ends the activity; for
     * example, an http URI finishes at once.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            finish();
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            finish();
            return;
        }
        String schema = uri.getScheme();
        if ("content".equals(schema)) {
            filterCursor(intent, uri);
        } else if ("file".equals(schema)) {
            File file = new File(uri.getPath());
            installFromFile(intent, file);
        } else {
            finish();
            return;
        }
    }

    /**
     * AspectPermission reads failRun and needStorageOK from this annotation; the method body only
     * builds the join point and hands it over.
     */
    @Permission(
            failRun = true,
            needStorageOK = true
    )
    public void filterCursor(final Intent intent, final Uri uri) {
        try {
            JoinPoint joinPoint = Factory.makeJP(filterCursorPoint, this, this, intent, uri);
            // The closure carries the activity, intent, URI and join point, so the advice has
            // everything it needs to run the guarded work.
            ProceedingJoinPoint advice = new SplitsActivityTask(new Object[]{this, intent, uri, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = filterCursorAnnotation;
            // The annotation is found by reflection on the first call and cached in a static
            // field; later calls reuse it.
            if (annotation == null) {
                annotation = SplitsActivity.class.getDeclaredMethod("filterCursor", Intent.class, Uri.class).getAnnotation(Permission.class);
                filterCursorAnnotation = annotation;
            }
            AspectPermission.aspectOf().aroundPermission(advice, (Permission) annotation);
        } catch (Throwable throwable) {
            // Any failure, including one thrown inside the advice, comes back out unchecked.
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Copies the content URI to a local file through SplitsFileHelper and installs from that copy;
     * if the copy or the install throws, the activity finishes instead.
     */
    public static final void handleIntentUri(SplitsActivity activity, final Intent intent, final Uri uri, JoinPoint joinPoint) {
        try {
            File temp = SplitsFileHelper.getInstance().copyToFile(activity.activityContext, uri);
            Uri.fromFile(temp);
            activity.installFromFile(intent, temp);
        } catch (Exception e) {
            e.printStackTrace();
            activity.finish();
            return;
        }
    }

    /**
     * Static description of filterCursor's execution, built once in the static block and used for
     * every join point.
     */
    private static JoinPoint.StaticPart filterCursorPoint;
    private static Annotation filterCursorAnnotation;

    static {
        Factory factory = new Factory("SplitsActivity.java", SplitsActivity.class);
        filterCursorPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "filterCursor", "com.dalbera.lib.splits.activity.SplitsActivity", "android.content.Intent:android.net.Uri", "intent:uri", "", "void"), 76);
    }

    /**
     * Picks the screen by file extension: .xapk gets XApkInstallFragment and .apks gets
     * SplitsFragment. A .apk that exists goes to the system installer; a missing one shows a
     * toast. Both .apk cases finish the activity, as does any other extension. The matching is
     * case sensitive, so "a.APK" finishes without doing anything.
     */
    public void installFromFile(Intent intent, File temp) {
        try {
            String path = temp.getAbsolutePath();
            installArgs = new Bundle();
            // Values read back from this bundle resolve with this class's loader.
            installArgs.setClassLoader(SplitsActivity.class.getClassLoader());
            installArgs.putString("f_title",
                    getString(R.string.playmods_text_manager_xapk_install));

            if (path.endsWith(".xapk")) {
                installArgs.putString("f_class", XApkInstallFragment.class
                        .getName());

            } else if (path.endsWith(".apks")) {
                installArgs.putString("f_class", SplitsFragment.class.getName());

            } else {
                if (path.endsWith(".apk")) {
                    if (!temp.exists()) {

                        ToastUtils
                                .getInstance()
                                .showShortToast(
                                        LibApplication.instance.getString(
                                                R.string.playmods_240_text_file_not_exist));

                        finish();
                        return;

                    }

                    BrowserLauncher.installApkDefault(path);
                    finish();
                    return;
                }

                finish();
                return;
            }

            // Only the two fragment cases reach here. The path is added, and the bundle is copied
            // into the intent and set back, so later reads of getIntent see it.
            installArgs.putString("file_path", path);
            intent.putExtras(installArgs);
            setIntent(intent); // 修改 Intent 的 Extra

        } catch (Exception e) {
            e.printStackTrace();
            installArgs = null;
            finish();
        }
    }

    /**
     * Always sends a file URI, so the new activity takes the file branch of handleIntent; the
     * report bean travels as JSON.
     */
    public static void launch(Context context, String path, String iconUrl,
                              String appName, ReportInfoBean reportInfoBean) {

        Intent intent = new Intent(context, SplitsActivity.class);
        intent.setData(Uri.fromFile(new File(path)));
        intent.putExtra("playmods_data", JsonParser.getInstance().toJson(reportInfoBean));
        intent.putExtra("icon", iconUrl);
        intent.putExtra("app_name", appName);
        ActivityLauncher.startActivity(context, intent);
    }

}
