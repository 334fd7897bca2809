package app.vspace.launch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.virtual_space.bean.RequestVS4FloatingBean;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.bean.open.VSOpenAppConfBean;

import app.config7.GameRedirectConfig;
import app.config7.LightPlayCache;
import app.config7.StartHelper;
import app.config7.VirtualConfigCache;
import app.download.task.AppData;
import app.floating.crack.manager.CrackCache;
import app.host.util.ThreadUtils;
import app.install.preinstall.AppInfoStore;
import app.install.preinstall.VirtualAppConfigStore;
import app.list.BaseListCallback;
import app.openmod.ipc.OpenCheckEmptyAdapter;
import app.openmod.ipc.OpenCheckNoOpListener;
import app.plugin.ads.AdListener;
import app.plugin.download.RefreshListener;
import app.plugin.notice.UpdateNoticeBroadcaster;
import app.space.request.PackageConfRequest;
import app.ui.helper.DialogManager;
import app.ui.open.config.OpenAppValidator;
import app.ui.page.BasePresenter;
import app.ui.statecallbacks.VisibilityListener;
import app.update.check.EnvManager;
import app.util.ExecutorManager;
import app.util.GameLog;
import app.virtual.floating.manager.NetHandler;
import app.bridge2.AuthBridge;
import callback.CallbackDispatcher;
import config.fragment.VSModCheckFragment;
import virtualspace.dialog.DlgVsInstallExt;
import virtualspace.open.check.VSOpenCheckExtAppFragment;
import ui.settings.SettingsView;
import app.network.JsonParser;
import app.rentera.SpeedBeanStore;
import app.config9.ConfigPresenter;

/**
 * Drives a game launch: shows an ad or times out, checks the scale process, fetches the package
 * config, then starts the game once both the launch path and the ad path have signalled
 * completion.
 */
public class GamePluginPresenter extends BasePresenter<SettingsView> implements VisibilityListener {

    /**
     * Launch timeout is 4 s after the page becomes visible; the ad and back-button waits are each
     * 3 s.
     */
    private static final long LAUNCH_TIMEOUT_MS = 4000L;
    private static final long AD_TIMEOUT_MS = 3000L;

    /**
     * launchState records which step resumeContinue must retry: 2 (STATE_AD) reruns checkAndStart,
     * 1 (STATE_LOADING) reruns the plugin start, 3 (STATE_CHECK) re-enters checkRequireFulfill.
     */
    private static final int STATE_NONE = -1;
    private static final int STATE_LOADING = 1;
    private static final int STATE_AD = 2;
    private static final int STATE_CHECK = 3;

    private String packageName;
    private boolean resumePending = false;
    private int launchState = STATE_NONE;
    /**
     * Set once the ad timeout is cancelled, which makes later ad callbacks and the timeout itself
     * no-ops.
     */
    private boolean adDismissed = false;
    /**
     * Completion flag for the ad path; finishLaunch runs only when it is set and launchState is
     * STATE_CHECK.
     */
    private boolean fulfilled = false;
    private boolean dataFlag = false;
    private Runnable timeoutRunnable;
    private Runnable adTimeoutRunnable;
    private VSOpenAppConfBean installedConfig;
    private VSOpenAppConfBean appConfig;
    private Runnable backRunnable;

    public String getPackageName() {
        return this.packageName;
    }

    public void markResumePending() {
        this.resumePending = true;
    }

    @Override
    public void initData() {
        super.initData();
        UpdateNoticeBroadcaster.getInstance().add(this);
        // Loaded before the environment listener is set, because startGame reads installedConfig
        // when that listener fires.
        this.installedConfig = VirtualAppConfigStore.getVirtualAppConfig(this.packageName);
        EnvManager.getInstance().setListener(new RefreshListener() {
            @Override
            public void onLoad() {
                // Both environment callbacks move the start onto the UI thread; either one
                // triggers checkAndStart.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        invokeCheckAndStart(GamePluginPresenter.this);
                    }
                });
            }

            @Override
            public void onRefreshed() {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        invokeCheckAndStart(GamePluginPresenter.this);
                    }
                });
            }
        });
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        this.packageName = bundle.getString("package_name");
        this.dataFlag = bundle.getBoolean("data");
    }

    public void resumeContinue() {
        // resumePending is consumed here, so one markResumePending allows exactly one retry.
        GameLog.infoAll("GamePluginLog", "resumeContinue", this.resumePending, this.launchState);
        if (this.resumePending) {
            this.resumePending = false;
            if (this.launchState == STATE_AD) {
                checkAndStart();
            } else if (this.launchState == STATE_LOADING) {
                startGameByPlugin(this.packageName, this.installedConfig, AppInfoStore.isExtApp(this.activity, this.packageName));
            } else if (this.launchState == STATE_CHECK) {
                checkRequireFulfill(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading text and the ad request are skipped when StartHelper reports nothing to
        // start.
        if (!StartHelper.finishIfEmpty(this.activity, this.packageName)) {
            showLoading(R.string.playmods_250_dlg_vs_mod_loading);
            requestAd();
        }
    }

    @Override
    public void onVisibilityChanged(final boolean visible) {
        // Any visibility change clears the step to retry before the UI reacts.
        this.launchState = STATE_NONE;
        ThreadUtils.post(this.handler, new Runnable() {
            @Override
            public void run() {
                // Losing visibility closes the page. Gaining it shows loading and starts the 4 s
                // launch timeout.
                if (!visible) {
                    invokeFinishPage(GamePluginPresenter.this);
                    return;
                }
                GamePluginPresenter.this.showLoading(R.string.playmods_250_toast_game_loading);
                invokeScheduleLaunchTimeout(GamePluginPresenter.this);
            }
        });
    }

    private void scheduleLaunchTimeout() {
        // Each call replaces the stored runnable; only the latest one can be cancelled.
        this.timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                invokeFinishPage(GamePluginPresenter.this);
            }
        };
        ThreadUtils.postDelayed(this.handler, this.timeoutRunnable, LAUNCH_TIMEOUT_MS);
    }

    private void cancelLaunchTimeout() {
        if (this.timeoutRunnable != null) {
            ThreadUtils.removeCallback(this.handler, this.timeoutRunnable);
            this.timeoutRunnable = null;
        }
    }

    private void scheduleAdTimeout() {
        // Re-armed here so a new request can complete; if nothing arrives within 3 s, onAdReady
        // continues without an ad.
        this.adDismissed = false;
        this.adTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                onAdReady();
            }
        };
        ThreadUtils.postDelayed(this.handler, this.adTimeoutRunnable, AD_TIMEOUT_MS);
    }

    private void cancelAdTimeout() {
        // Set before removing the callback, so a timeout that is already queued still sees the
        // flag and does nothing.
        this.adDismissed = true;
        if (this.adTimeoutRunnable != null) {
            ThreadUtils.removeCallback(this.handler, this.adTimeoutRunnable);
            this.adTimeoutRunnable = null;
        }
    }

    private void stopAds() {
        EnvManager.getInstance().fetchConfig();
    }

    private void requestAd() {
        // The timeout is armed before the request so that a request that never calls back still
        // moves the launch on after 3 s.
        scheduleAdTimeout();
        UIApp.getInstance().requestAd(this.activity, this.handler, "space_start", new AdListener() {

            @Override
            public void onAdLoaded() {
                invokeOnAdReady(GamePluginPresenter.this);
            }

            @Override
            public void onAdShown(View view) {
                // A shown ad after the timeout fired is ignored. Otherwise it cancels the timeout,
                // starts the 3 s back timer and polls the scale process up to 2 times.
                if (!isAdDismissed(GamePluginPresenter.this)) {
                    invokeCancelAdTimeout(GamePluginPresenter.this);
                    ((SettingsView) getAppUi(GamePluginPresenter.this)).onAdShown(view);
                    scheduleBackTimeout();
                    invokeRetryScale(GamePluginPresenter.this, 2);
                }
            }


            @Override
            public void onAdClicked() {
                ((SettingsView) getClickUi(GamePluginPresenter.this)).onAdClicked();
            }

            @Override
            public void onAdClosed() {
                ((SettingsView) getCloseUi(GamePluginPresenter.this)).onAdClosed();
            }

        });
    }

    private void checkAndStart() {
        startGame(AppInfoStore.isExtApp(this.activity, this.packageName));
    }

    private void startGame(boolean external) {
        if (!TextUtils.isEmpty(this.packageName)) {
            // installedConfig is read here without a null check, so initData must have loaded it
            // first.
            final boolean supportMod = this.installedConfig.isSupportMod();
            // A mod-capable app that passes validation is always started as non-external, whatever
            // was passed in.
            if (supportMod && OpenAppValidator.validateOpenApp(this.activity, this.packageName, this.installedConfig, null)) {
                external = false;
            }
            CrackCache.getInstance().setFlags(this.packageName, external, supportMod);
            // If the app is not running, the transparent check screen handles it first and
            // launchState becomes STATE_AD so a resume can repeat this step. A running app skips
            // the check.
            if (!UIApp.getInstance().isRunning(this.packageName)) {
                this.launchState = STATE_AD;
                final boolean extApp = external;
                // The external flag is captured after the override above so the check callback
                // uses the same value.
                VSOpenCheckExtAppFragment.openTransparent(this.activity, this.packageName, external, this.dataFlag, new OpenCheckEmptyAdapter() {
                    @Override
                    public void cancel() {
                        invokeFinishPage(GamePluginPresenter.this);
                    }

                    @Override
                    public void onCheckComplete() {
                        setLaunchState(GamePluginPresenter.this, STATE_NONE);
                        invokeStartAppAfterCheck(GamePluginPresenter.this, extApp, supportMod);
                    }

                    @Override
                    public boolean isExtApp(String version) {
                        ((SettingsView) getLaunchUi(GamePluginPresenter.this)).showVersion(version);
                        // Always accepts the reported version after showing it.
                        return true;
                    }
                });
                return;
            }
            startAppAfterCheck(external, supportMod);
        }
    }

    private void startAppAfterCheck(final boolean extApp, final boolean supportMod) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        invokeStartPostLaunch(GamePluginPresenter.this, extApp, supportMod, false);
                    }
                });

            }
        };
        // Only this call takes effect; the start waits for GMS installation to signal load or
        // refresh.
        scheduleFinishAfterReady(extApp, supportMod);
    }


    private void scheduleFinishAfterReady(final boolean extApp, final boolean supportMod) {
        final Runnable startRunnable = new Runnable() {
            @Override
            public void run() {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        invokeStartAppNow(GamePluginPresenter.this, extApp, supportMod);
                    }
                });
            }
        };
        // Both callbacks lead to the same start, so whichever fires first triggers it; if both
        // fire, the start is posted twice.
        EnvManager.getInstance().installGms(new RefreshListener() {
            @Override
            public void onRefreshed() {
                startRunnable.run();
            }

            @Override
            public void onLoad() {
                startRunnable.run();
            }
        });
    }

    private void postLaunch(boolean extApp, boolean supportMod, boolean unused) {
        new Runnable() {
            @Override
            public void run() {
                invokeStartAppNow(GamePluginPresenter.this, extApp, supportMod);
            }
        }.run();
    }

    private void startAppNow(final boolean extApp, final boolean supportMod) {
        GameLog.infoAll("GamePluginLog", "startApp", this.packageName);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A running app skips the plugin start and goes straight to the fulfilment check.
                // An app that is not running and not mod-capable does the same.
                if (!UIApp.getInstance().isRunning(GamePluginPresenter.this.packageName)) {
                    if (supportMod) {
                        invokeStartGameByPlugin(GamePluginPresenter.this, packageName, installedConfig, extApp);
                        return;
                    }
                    invokeCheckRequireFulfill(GamePluginPresenter.this, false);
                    return;
                }
                invokeCheckRequireFulfill(GamePluginPresenter.this, false);
            }
        });
    }

    private void startGameByPlugin(String packageName, VSOpenAppConfBean config, boolean extApp) {
        // Set first so a resume during the mod check restarts this step.
        this.launchState = STATE_LOADING;
        VSModCheckFragment.checkModAndLaunch(this.activity, packageName, config, extApp, new OpenCheckNoOpListener() {
            @Override
            public void onFinished() {
                // Finishing and being disabled both clear the step and move to the fulfilment
                // check on the UI thread.
                setLaunchState(GamePluginPresenter.this, STATE_NONE);
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        invokeCheckRequireFulfill(GamePluginPresenter.this, false);
                    }
                });
            }

            @Override
            public void setEnabled(boolean enabled) {
                setLaunchState(GamePluginPresenter.this, STATE_NONE);
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        invokeCheckRequireFulfill(GamePluginPresenter.this, false);
                    }
                });
            }

            @Override
            public boolean checkModName(String version) {
                ((SettingsView) getAdUi(GamePluginPresenter.this)).showVersion(version);
                return true;
            }
        });
    }

    /**
     * Two-sided gate. true comes from the ad side (back timer or setFulfilled) and launches only
     * if the launch side already reached STATE_CHECK. false comes from the launch side, sets
     * STATE_CHECK, and launches only if the ad side already set fulfilled. The arrival order does
     * not matter.
     */
    private void checkRequireFulfill(boolean fromAdSide) {
        GameLog.infoAll("GamePluginLog", "checkRequireFulfill", fromAdSide, this.fulfilled);
        if (fromAdSide) {
            this.fulfilled = true;
            if (this.launchState == STATE_CHECK) {
                finishLaunch();
                return;
            }
            return;
        }
        this.launchState = STATE_CHECK;
        if (this.fulfilled) {
            finishLaunch();
        }
    }

    // Polls the scale process once a second, up to the given number of retries, then hands the result to the UI thread
    private void retryScaleCheck(final int maxRetries) {
        ExecutorManager.getInstance().runCached(new Runnable() {


            @Override
            public void run() {
                // The check is tried at most maxRetries + 1 times with 1 s sleeps between tries, so 2
                // retries wait about 2 s at most. An interrupted sleep is swallowed and counts as
                // a retry.
                int tries = 0;
                boolean isScaleProcessOK;
                while (true) {
                    isScaleProcessOK = UIApp.getInstance().isScaleProcessOK();
                    if (isScaleProcessOK || tries >= maxRetries) {
                        break;
                    }
                    GameLog.infoAll("GamePluginLog", GamePluginPresenter.this.packageName, "isScaleProcessOk false", "while", tries, maxRetries);
                    try {
                        Thread.sleep(1000L);
                    } catch (Exception e) {
                    }
                    tries++;
                }
                final boolean scaleResult = isScaleProcessOK;
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        invokeHandleScale(GamePluginPresenter.this, scaleResult);
                    }
                });
            }
        });
    }

    private void handleScaleResult(boolean scaleOk) {
        // If the scale process never becomes OK, the page closes without a config request.
        if (!scaleOk) {
            finish();
            return;
        }
        AppData installAppData = UIApp.getInstance().getInstallAppData(this.packageName);
        if (!StartHelper.finishIfNoData(this.activity, installAppData)) {
            // The request sends the installed versionCode as a string along with the package
            // signature.
            final int versionCode = installAppData.versionCode;
            PackageConfRequest packageConfRequest = new PackageConfRequest();
            packageConfRequest.setPackageName(this.packageName);
            packageConfRequest.setSign(UIApp.getInstance().getPackageSign(this.packageName));
            packageConfRequest.setVersionCode(String.valueOf(versionCode));
            packageConfRequest.withCallback(new CallbackDispatcher<VSOpenAppConfBean>() {
                @Override
                public void onFailure(EntityResponseBean<VSOpenAppConfBean> entityResponseBean) {
                    super.onFailure(entityResponseBean);
                }

                @Override
                public void onFinish(EntityResponseBean<VSOpenAppConfBean> entityResponseBean) {
                    super.onFinish(entityResponseBean);
                    // Runs whenever the request ends, caching the current virtual config for this
                    // package and setting the network block from installedConfig.
                    SpeedBeanStore.saveBean(GamePluginPresenter.this.packageName, versionCode, JsonParser.getInstance().toJson(VirtualConfigCache.getInstance().getConfig().toSpeedBean()));
                    NetHandler.setNetBlock(new RequestVS4FloatingBean(GamePluginPresenter.this.packageName, GamePluginPresenter.this.installedConfig.isReportedDisconnection()));
                    GamePluginPresenter.this.stopAds();
                }

                @Override
                public void onSuccess(EntityResponseBean<VSOpenAppConfBean> entityResponseBean) {
                    super.onSuccess(entityResponseBean);
                    // Data may be null. LightPlayCache is updated only when data is present, but
                    // it is copied into installedConfig either way.
                    GamePluginPresenter.this.appConfig = entityResponseBean.data;
                    if (entityResponseBean.data != null) {
                        LightPlayCache.getInstance().setArchiveAndPersist(GamePluginPresenter.this.packageName, entityResponseBean.data.getLightingPlayArchiveType(), entityResponseBean.data.isShareEnabled());
                    }
                    GamePluginPresenter.this.installedConfig.copyFrom(GamePluginPresenter.this.appConfig);
                    // Records the versionCode the config was fetched for.
                    GamePluginPresenter.this.installedConfig.modInfoVersion = versionCode;
                    ConfigPresenter.saveConfig(GamePluginPresenter.this.installedConfig, GamePluginPresenter.this.packageName);
                    GameRedirectConfig.getInstance().saveGameList(GamePluginPresenter.this.installedConfig.redirectRule);
                }
            });
            packageConfRequest.execute();
        }
    }

    private void onAdReady() {
        // Runs at most once per request: the first of ad loaded or the 3 s timeout wins, because
        // cancelAdTimeout sets adDismissed.
        if (!this.adDismissed) {
            cancelAdTimeout();
            hideLoading();
            // Reaching the ad step counts as ad-side completion for checkRequireFulfill.
            this.fulfilled = true;
            retryScaleCheck(2);
        }
    }

    private void finishPage() {
        finish();
    }

    private void finishLaunch() {
        AuthBridge.getInstance().syncRemainTime();
        StartHelper.startFromActivity(this.activity, this.packageName);
    }

    private void showInstallDialog(boolean required, final boolean extApp, final boolean supportMod) {
        // When the install is required but the environment's server is offline, the game starts
        // without a dialog. Otherwise confirm starts it and cancel closes the page.
        if (required && EnvManager.getInstance().isOffline()) {
            startAppNow(extApp, supportMod);
            return;
        }
        DlgVsInstallExt dlgVsInstallExt = new DlgVsInstallExt(this.activity);
        dlgVsInstallExt.setStartGameAfterInstall(required);
        dlgVsInstallExt.setNotShowToday(this.dataFlag);
        dlgVsInstallExt.setCallback(new DlgVsInstallExt.InstallCallback() {
            @Override
            public void onConfirm() {
                invokeStartAppNow(GamePluginPresenter.this, extApp, supportMod);
            }

            @Override
            public void cancel() {
                invokeFinishPage(GamePluginPresenter.this);
            }
        });
        DialogManager.getInstance().addDialog(this.activity, dlgVsInstallExt);
    }

    public static void invokeStopAds(GamePluginPresenter gamePluginPresenter) {
        gamePluginPresenter.stopAds();
    }

    public static void invokeStartPostLaunch(GamePluginPresenter gamePluginPresenter, boolean extApp, boolean supportMod, boolean unused) {
        gamePluginPresenter.postLaunch(extApp, supportMod, unused);
    }

    public static void invokeStartAppNow(GamePluginPresenter gamePluginPresenter, boolean extApp, boolean supportMod) {
        gamePluginPresenter.startAppNow(extApp, supportMod);
    }

    public static void invokeFinishPage(GamePluginPresenter gamePluginPresenter) {
        gamePluginPresenter.finishPage();
    }

    /**
     * Static accessors let anonymous inner classes reach private state; each one returns the value
     * it set or read.
     */
    public static int setLaunchState(GamePluginPresenter gamePluginPresenter, int state) {
        gamePluginPresenter.launchState = state;
        return state;
    }

    public static void invokeStartAppAfterCheck(GamePluginPresenter gamePluginPresenter, boolean extApp, boolean supportMod) {
        gamePluginPresenter.startAppAfterCheck(extApp, supportMod);
    }


    public static void invokeStartGameByPlugin(GamePluginPresenter gamePluginPresenter, String packageName, VSOpenAppConfBean config, boolean extApp) {
        gamePluginPresenter.startGameByPlugin(packageName, config, extApp);
    }


    public static void invokeCheckRequireFulfill(GamePluginPresenter gamePluginPresenter, boolean fromAdSide) {
        gamePluginPresenter.checkRequireFulfill(fromAdSide);
    }

    public static void invokeRetryScale(GamePluginPresenter gamePluginPresenter, int maxRetries) {
        gamePluginPresenter.retryScaleCheck(maxRetries);
    }

    public static void invokeHandleScale(GamePluginPresenter gamePluginPresenter, boolean scaleOk) {
        gamePluginPresenter.handleScaleResult(scaleOk);
    }

    public static void invokeScheduleLaunchTimeout(GamePluginPresenter gamePluginPresenter) {
        gamePluginPresenter.scheduleLaunchTimeout();
    }

    public static void invokeOnAdReady(GamePluginPresenter gamePluginPresenter) {
        gamePluginPresenter.onAdReady();
    }

    public static void invokeCheckAndStart(GamePluginPresenter gamePluginPresenter) {
        gamePluginPresenter.checkAndStart();
    }

    public static void invokeCancelAdTimeout(GamePluginPresenter gamePluginPresenter) {
        gamePluginPresenter.cancelAdTimeout();
    }

    public static boolean isAdDismissed(GamePluginPresenter gamePluginPresenter) {
        return gamePluginPresenter.adDismissed;
    }

    public static BaseListCallback getLaunchUi(GamePluginPresenter gamePluginPresenter) {
        return gamePluginPresenter.view;
    }

    public static BaseListCallback getLoadingUi(GamePluginPresenter gamePluginPresenter) {
        return gamePluginPresenter.view;
    }

    public static BaseListCallback getClickUi(GamePluginPresenter gamePluginPresenter) {
        return gamePluginPresenter.view;
    }

    public static BaseListCallback getCloseUi(GamePluginPresenter gamePluginPresenter) {
        return gamePluginPresenter.view;
    }

    public static BaseListCallback getAdUi(GamePluginPresenter gamePluginPresenter) {
        return gamePluginPresenter.view;
    }

    public static BaseListCallback getAppUi(GamePluginPresenter gamePluginPresenter) {
        return gamePluginPresenter.view;
    }

    public static VSOpenAppConfBean getAppConfig(GamePluginPresenter gamePluginPresenter) {
        return gamePluginPresenter.appConfig;
    }

    public static VSOpenAppConfBean setAppConfig(GamePluginPresenter gamePluginPresenter, VSOpenAppConfBean config) {
        gamePluginPresenter.appConfig = config;
        return config;
    }

    public static VSOpenAppConfBean getInstalledConfig(GamePluginPresenter gamePluginPresenter) {
        return gamePluginPresenter.installedConfig;
    }

    public static String getPackageNameFor(GamePluginPresenter gamePluginPresenter) {
        return gamePluginPresenter.packageName;
    }

    private void cancelBackRunnable() {
        if (this.backRunnable != null) {
            ThreadUtils.removeCallback(this.handler, this.backRunnable);
            this.backRunnable = null;
        }
    }

    /**
     * Replaces backRunnable without cancelling the previous one. After 3 s it reports the ad side
     * complete.
     */
    public void scheduleBackTimeout() {
        this.backRunnable = new Runnable() {
            @Override
            public void run() {
                invokeCheckRequireFulfill(GamePluginPresenter.this, true);
            }
        };
        ThreadUtils.postDelayed(this.handler, this.backRunnable, AD_TIMEOUT_MS);
    }

    public void setFulfilled(boolean fulfilled) {
        // Also goes through checkRequireFulfill, so passing false marks the launch side as having
        // reached STATE_CHECK.
        this.fulfilled = fulfilled;
        checkRequireFulfill(fulfilled);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All three pending callbacks are removed so none fires into a destroyed page. Cancelling
        // the ad timeout also sets adDismissed.
        cancelLaunchTimeout();
        cancelAdTimeout();
        cancelBackRunnable();
        EnvManager.getInstance().reset();
        UpdateNoticeBroadcaster.getInstance().remove(this);
    }
}
