/*
 * Starts, pauses and cancels downloads through static helpers and reacts to download events as a
 * DownloadListener. A start request enters e2, which checks free space, or g2, which does not.
 * Each hands a closure to AspectPermission, which runs startDownloadIfSpaceAvailable or
 * startDownload. Both end in startDownloadChecked, which may route through p2 and AdAspect before
 * addDownloadQuiet passes the bean to DownloadServer. onAppInit registers the application with
 * DownloadManager, and onDownloadEnd then decides whether to start installation.
 */
package app.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.android.services.DownloadServer;
import com.dalbera.lib.R;
import com.dalbera.lib.annotation.AdAction;
import com.dalbera.lib.annotation.Permission;

import ad.base.AdType2;
import app.ad.config.AdConfigManager;
import app.aspect.AdAspect;
import app.aspect.AspectPermission;
import app.bundle.apk.ApkInfo;
import app.download.core.DownloadHelper;
import app.download.core.DownloadListener;
import app.download.core.DownloadManager;
import app.game.detail.GameDetailCommentFragment;
import app.game.detail.GameDetailEditionFragment;
import app.game.detail.GameDetailInfoFragment;
import app.game.detail.GameDetailPagerFragment;
import app.game.detail.GameDetailToolFragment;
import app.misc.DownloadReporter;
import app.navigation.SettingModuleUtils;
import app.splits.install.SplitsInstaller;
import app.support2.InstallReplaceState;
import app.support2.StorageInfo;
import app.util.BrowserLauncher;
import app.util.FileHashUtil;
import app.util.Logger2;
import app.util.ToastUtils;
import app.video.VideoFragment;
import app.xapk.callback.UnpackCallbackAdapter;
import game.module.fragment.GameModuleListFragment;

import com.blankj.utilcode.util.FragmentUtils;

import java.io.File;
import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class DownloadApplication extends UsageAccessApplication implements DownloadListener {
    
    /**
     * Global switch read by startDownloadChecked; while true, no download is routed through the ad
     * step.
     */
    private static boolean skipAd = false;
    /**
     * Join point static parts are built once in the static initializer and reused on every call;
     * the annotation fields are filled lazily on first use.
     */
    private static JoinPoint.StaticPart addDownloadPoint;
    private static Annotation addDownloadAnnotation;
    private static JoinPoint.StaticPart addDownloadNowPoint;
    private static Annotation addDownloadNowAnnotation;
    private static JoinPoint.StaticPart showDownAdPoint;
    private static Annotation showDownAdAnnotation;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        // Each static part describes the advised method for the aspect's JoinPoint; the strings
        // are passed through exactly as given.
        Factory pointFactory = new Factory("DownloadApplication.java", DownloadApplication.class);
        addDownloadPoint = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("9", "addDownload", "com.dalbera.android.application.DownloadApplication", "android.content.Context:com.dalbera.android.network.download.DownloadFileBean:java.lang.String", "context:downloadFileBean:toast", "", "void"), 186);
        addDownloadNowPoint = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("9", "addDownloadNow", "com.dalbera.android.application.DownloadApplication", "android.content.Context:com.dalbera.android.network.download.DownloadFileBean:java.lang.String", "context:downloadFileBean:toast", "", "void"), 196);
        showDownAdPoint = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("9", "showDownAd", "com.dalbera.android.application.DownloadApplication", "com.dalbera.android.network.download.DownloadFileBean:java.lang.Runnable", "bean:runnable", "", "void"), 219);
    }

    /**
     * Bypasses both aspects: no permission, space or ad check, only the start request and the
     * optional toast.
     */
    public static void addDownloadQuiet(DownloadFileBean downloadFileBean, String toast) {
        addDownloadAndToast(downloadFileBean, toast);
    }

    /**
     * Storage-permission-gated start with a free-space check; the real body is
     * startDownloadIfSpaceAvailable, which runs only if AspectPermission.aroundPermission proceeds
     * the closure.
     */
    @Permission(needStorageOK = true)
    public static void e2(Context context, DownloadFileBean downloadFileBean, String toast) {
        try {
            JoinPoint joinPoint = Factory.makeJP(addDownloadPoint, null, null, new Object[]{context, downloadFileBean, toast});
            AspectPermission aspect = AspectPermission.getInstance();
            // StartDownloadIfSpaceCall reads context, bean, toast and join point from exactly
            // these indices, so the order must not change.
            Object[] args = {context, downloadFileBean, toast, joinPoint};
            org.aspectj.lang.ProceedingJoinPoint methodAdvice = new StartDownloadIfSpaceCall(args).linkClosureAndJoinPoint(65536);
            Annotation annotation = addDownloadAnnotation;
            // The Permission annotation is read reflectively from e2 on the first call and cached
            // in the static field for later calls.
            if (annotation == null) {
                annotation = DownloadApplication.class.getDeclaredMethod("e2", Context.class, DownloadFileBean.class, String.class).getAnnotation(Permission.class);
                addDownloadAnnotation = annotation;
            }
            aspect.aroundPermission(methodAdvice, (Permission) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the body, checked or not, propagates unchanged
            // through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Common tail of both start paths: the start request is wrapped in a runnable so it can either
     * run at once or be handed to p2 to run after the ad step.
     */
    private static void startDownloadChecked(Context context, final DownloadFileBean bean, final String toast) throws NoSuchMethodException {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                addDownloadQuiet(bean,toast);
            }
        };
        // The ad step applies only when skipAd is false, the bean asks for an ad, nothing is on
        // disk yet and the package is not the one excluded here. File.length() is 0 for a missing
        // file too, so a fresh download qualifies, while resuming a partial file of, say, 4096
        // bytes runs directly.
        if (!skipAd && bean.needAD && new File(bean.savePath).length()==0 && !"net.pro.playmods".equals(bean.pkgName)) {
            p2(bean,runnable);
        } else {
            runnable.run();
        }
    }

    public static void setSkipAd(boolean skipAd) {
        DownloadApplication.skipAd = skipAd;
    }

    public static void cancelDownload(String downloadUrl) {
        DownloadServer.sendCancelItem(DalberaApplication.instance2, downloadUrl);
    }

    /**
     * Sends a pause request for the URL to DownloadServer; cancelDownload is the path that sends a
     * cancel.
     */
    public static void removeDownloadTask(String downloadUrl) {
        DownloadServer.sendPauseItem(DalberaApplication.instance2, downloadUrl);
    }

    /**
     * Same permission-gated flow as e2 but without the free-space check; the closure is
     * StartDownloadCall and the annotation is read from g2.
     */
    @Permission(needStorageOK = true)
    public static void g2(Context context, DownloadFileBean downloadFileBean, String toast) throws NoSuchMethodException {
        try {
            JoinPoint joinPoint = Factory.makeJP(addDownloadNowPoint, null, null, new Object[]{context, downloadFileBean, toast});
            AspectPermission aspect = AspectPermission.getInstance();
            Object[] args = {context, downloadFileBean, toast, joinPoint};
            org.aspectj.lang.ProceedingJoinPoint methodAdvice = new StartDownloadCall(args).linkClosureAndJoinPoint(65536);
            Annotation annotation = addDownloadNowAnnotation;
            if (annotation == null) {
                annotation = DownloadApplication.class.getDeclaredMethod("g2", Context.class, DownloadFileBean.class, String.class).getAnnotation(Permission.class);
                addDownloadNowAnnotation = annotation;
            }
            aspect.aroundPermission(methodAdvice, (Permission) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void startDownload(Context context, DownloadFileBean downloadFileBean, String toast, JoinPoint joinPoint) throws NoSuchMethodException {
        startDownloadChecked(context,downloadFileBean, toast);
    }

    public static final void startDownloadIfSpaceAvailable(Context context, DownloadFileBean downloadFileBean, String toast, JoinPoint joinPoint) throws NoSuchMethodException {
        long apkLong = downloadFileBean.getTotalBytes();
        // Compares the bean's total size with free external storage; on a shortage the user gets a
        // toast and neither the download nor the ad step starts.
        if (!StorageInfo.hasEnoughExternalSpace(apkLong)) {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_space_not_available);
            return;
        }

        startDownloadChecked(context,downloadFileBean, toast);

    }
    
    

    private static void addDownloadAndToast(DownloadFileBean downloadFileBean, String toast) {
        DownloadServer.startDownload(DalberaApplication.instance2, downloadFileBean);
        // TextUtils.isEmpty covers both null and "", so either starts the download without a
        // toast.
        if (!TextUtils.isEmpty(toast)) {
            ToastUtils.getInstance().showLongToast(toast);
        }
    }

    public static void stopDownloadService(Context context) {
        DownloadServer.sendPauseAll(context);
    }

    @Override
    public void onAppInit() {
        super.onAppInit();
        // Runs inside the main-process init chain from BaseApplication, so download callbacks
        // reach this application only after that point.
        DownloadManager.getInstance().add(this);
    }

    /**
     * Ad-gated wrapper: AdAspect.aroundAdAction receives a RunAfterAdCall closure and decides when
     * runAfterAd, and with it the deferred download runnable, runs. The AdAction annotation is
     * cached like the permission ones.
     */
    @AdAction(adType = AdType2.APK_DOWN)
    public static void p2(final DownloadFileBean bean, Runnable runnable) throws NoSuchMethodException {
        try {
            JoinPoint joinPoint = Factory.makeJP(showDownAdPoint, null, null, bean, runnable);
            AdAspect aspect = AdAspect.getInstance();
            Object[] args = {bean, runnable, joinPoint};
            org.aspectj.lang.ProceedingJoinPoint methodAdvice = new RunAfterAdCall(args).linkClosureAndJoinPoint(65536);
            Annotation annotation = showDownAdAnnotation;
            if (annotation == null) {
                annotation = DownloadApplication.class.getDeclaredMethod("p2", DownloadFileBean.class, Runnable.class).getAnnotation(AdAction.class);
                showDownAdAnnotation = annotation;
            }
            aspect.aroundAdAction(methodAdvice, (AdAction) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A null runnable is ignored; otherwise the deferred start request runs here.
     */
    public static final void runAfterAd(final DownloadFileBean bean, Runnable runnable, JoinPoint joinPoint) {
        if(runnable!=null)runnable.run();
    }

    /**
     * Installs a finished APK through SplitsInstaller unless it would replace an installed package
     * with a different signature. In that case the bean is stored in InstallReplaceState and the
     * package's system info page opens instead.
     */
    public void checkSignatureThenInstall(final DownloadFileBean bean) {
        final String packageName = bean.getRealPackageName();
        // An empty hash skips the comparison further down and installs directly.
        final String signatureNew = BrowserLauncher.getInstance().getSignatureHash(bean.savePath);
        Logger2.debugWithTag("dev","signatureNew="+signatureNew);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ApkInfo info = new ApkInfo();
                info.iconUrl = bean.iconUrl;
                info.label = bean.apkName;
                info.packageName = bean.getRealPackageName();
                info.localFile = new File(bean.savePath);
                info.apkMeta = new UnpackCallbackAdapter();
                SplitsInstaller.f(info);
            }
        };
        // This check comes before the signature check: a package already marked for replacement
        // installs at once and the mark is cleared, so that attempt does not open the settings
        // page again.
        if (TextUtils.equals(InstallReplaceState.getInstance().pendingPackageName, packageName)) {
            runnable.run();
            InstallReplaceState.getInstance().pendingPackageName = "";
            return;
        }
        if (!TextUtils.isEmpty(signatureNew)) {
            try {
                // Throws when the package is not installed; the catch below then installs it as a
                // fresh package.
                PackageInfo info = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                // Only the first signature of the installed package is hashed, and the comparison
                // ignores case, so hashes differing only in letter case match.
                String signatureOld = FileHashUtil.hash(info.signatures[0].toByteArray());
                Logger2.debugWithTag("dev","signatureOld="+signatureOld);
                if (signatureNew.equalsIgnoreCase(signatureOld)) {
                    runnable.run();
                } else {
                    InstallReplaceState.getInstance().saveReplaceInfo(bean);
                    InstallReplaceState.getInstance().markReplaceInstall();
                    SettingModuleUtils.openPackageInfo(this,packageName);
                }
            } catch (Exception e) {
                e.printStackTrace();
                runnable.run();
            }
        } else {
            runnable.run();
        }
    }

    @Override
    public void onDownloadStart(DownloadFileBean downloadFileBean) {

    }

    /**
     * Start reporting happens on the wait event; onDownloadStart itself does nothing.
     */
    @Override
    public void onDownloadWait(DownloadFileBean downloadFileBean) {
        DownloadReporter.getInstance().onDownloadStart(downloadFileBean);
    }

    @Override
    public void onDownloadProgress(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadPaused(DownloadFileBean downloadFileBean) {
        DownloadReporter.getInstance().onDownloadPause(downloadFileBean);
    }

    @Override
    public void onDownloadFailed(DownloadFileBean downloadFileBean) {
    }

    @Override
    public void onDownloadCanceled(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadEnd(DownloadFileBean downloadFileBean) {
        DownloadReporter.getInstance().onDownloadComplete(downloadFileBean);
        android.app.Activity topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        // The top fragment is looked up only for an AppCompatActivity; any other top activity
        // yields null, which falls to the install-always branch.
        Fragment currentFragment = topActivity instanceof AppCompatActivity ? FragmentUtils.getTop(((AppCompatActivity) topActivity).getSupportFragmentManager()) : null;
        Logger2.debugWithTag("dev","top activity: "+com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        Logger2.debugWithTag("dev","top fragment: "+currentFragment);
        Logger2.debugWithTag("dev","下载完成---1");
        
        // While one of these detail, list or video screens is on top, installation may be held
        // back; from any other screen it always starts.
        if(currentFragment instanceof GameDetailInfoFragment
                ||currentFragment instanceof GameModuleListFragment
                ||currentFragment instanceof GameDetailToolFragment
                ||currentFragment instanceof GameDetailEditionFragment
                ||currentFragment instanceof GameDetailCommentFragment
                ||currentFragment instanceof GameDetailPagerFragment
                ||currentFragment instanceof VideoFragment){
            // Installation is held back only when the bean is non-null, does not force an ad and
            // is not unlocked by the ad config; then only an owner bean installs. Every other
            // case, including a null bean, goes to checkOptimizeThenInstall.
            if(downloadFileBean!=null && !downloadFileBean.mustShowAd && !AdConfigManager.getInstance().isDownloadUnlocked(downloadFileBean)){
                if(downloadFileBean.isOwner()){
                    DownloadHelper.getInstance().checkOptimizeThenInstall(downloadFileBean,true);
                    Logger2.debugWithTag("dev","下载完成---14");
                }
            }else {
                DownloadHelper.getInstance().checkOptimizeThenInstall(downloadFileBean,true);
                Logger2.debugWithTag("dev","下载完成---4");
            }
        }else {
            DownloadHelper.getInstance().checkOptimizeThenInstall(downloadFileBean,true);
            Logger2.debugWithTag("dev","下载完成---15");
        }
    }

    @Override
    public void onDownloadIde(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadOpen(DownloadFileBean downloadFileBean) {

    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails; the RuntimeException return
        // type exists only so callers can write throw rethrow(t).
        throw (T) thrown;
    }
}
