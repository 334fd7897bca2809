package app.config9;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.bean.open.VSOpenAppConfBean;

import app.callback6.ToggleCallback;
import app.config7.GameRedirectConfig;
import app.config7.LightPlayCache;
import app.config7.VirtualConfigCache;
import app.download.task.AppData;
import app.melravik.ActionNotifier;
import app.melravik.ShowNotifier;
import app.host.util.ToastUtils;
import app.install.preinstall.VirtualAppConfigStore;
import app.listener.install.AppLifecycleListenerRegistry;
import app.network.JsonParser;
import app.plugin.lifecycle.PackageChangeListener;
import app.space.request.PackageConfRequest;
import app.rentera.AppConfigDao;
import app.rentera.SpeedBeanStore;
import app.ui.page.BasePresenter;
import app.virtual.floating.callback.FlagCallback;
import app.virtual.floating.callback.PairCallback;
import callback.CallbackDispatcher;
import ui.game.GameView;

public class ConfigPresenter extends BasePresenter<GameView>
        implements PackageChangeListener, PairCallback, FlagCallback, ToggleCallback {

    private String packageName;

    private VSOpenAppConfBean config;

    private VSOpenAppConfBean modConfig;

    private AppData installData;

    public static String currentPackage = "";

    private int versionCode;

    public static boolean isCurrentPackage(String packageName) {
        if (TextUtils.isEmpty(currentPackage)) {
            return false;
        }
        return currentPackage.equals(packageName);
    }

    @Override
    public void onPair(String packageName, String result) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        if (!packageName.equals(this.packageName)) {
            return;
        }
        config.setImei(result);
        saveConfig(config, packageName);
    }

    @Override
    public void onResult(String packageName, boolean result) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        if (!packageName.equals(this.packageName)) {
            return;
        }
        config.setNeedGoogle(result);
        saveConfig(config, packageName);
    }

    @Override
    public void onFlag(String packageName, boolean flag) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        if (!packageName.equals(this.packageName)) {
            return;
        }
        config.setReportedDisconnection(flag);
        saveConfig(config, packageName);
        view.onFlag(packageName, flag);
    }

    @Override
    public void onPackageMoved(String oldPackageName, String newPackage) {
        if (oldPackageName.equals(packageName)) {
            finish();
        }
    }

    @Override
    public void onPackageRenamed(String oldPackageName, String newPackage) {
        if (oldPackageName.equals(packageName)) {
            refreshData();
        }
    }

    @Override
    public void initData() {
        super.initData();
        AppLifecycleListenerRegistry.getInstance().add(this);
        ShowNotifier.getInstance().add(this);
        ActionNotifier.getInstance().add(this);
        config = VirtualAppConfigStore.getVirtualAppConfig(packageName);
    }

    public void resetConfig() {
        try {
            VSOpenAppConfBean config = AppConfigDao.getOpenAppConf(packageName);
            if (config == null) {
                config = VSOpenAppConfBean.createDefault();
            }
            VSOpenAppConfBean configBean = VirtualAppConfigStore.getVirtualAppConfig(packageName);
            config.back2ccNoticeIgnore = configBean.back2ccNoticeIgnore;
            config.isUpdateIgnore = configBean.isUpdateIgnore;
            config.speedAdjustNoticeIgnore = configBean.speedAdjustNoticeIgnore;
            this.config = config;
            String json = JsonParser.getInstance().toJson(config, VSOpenAppConfBean.class);
            VirtualAppConfigStore.saveVirtualAppConfig(this.packageName, json, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtils.getInstance().showShortToast(R.string.toast_reset_success);
    }

    @Override
    public void restoreState(Bundle args) {
        super.restoreState(args);
        packageName = currentPackage = args.getString("package_name");
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public VSOpenAppConfBean getConfig() {
        return config;
    }

    @Override
    public void refreshData() {
        super.refreshData();
        getInstallData();
        versionCode = installData == null ? 1 : installData.versionCode;
        PackageConfRequest request = new PackageConfRequest();
        request.setPackageName(packageName);
        request.setSign(UIApp.getInstance().getPackageSign(packageName));
        request.setVersionCode(String.valueOf(versionCode));
        sendRequest(request, new CallbackDispatcher<VSOpenAppConfBean>() {
            @Override
            public void onFailure(EntityResponseBean<VSOpenAppConfBean> bean) {
                super.onFailure(bean);
            }

            @Override
            public void onSuccess(EntityResponseBean<VSOpenAppConfBean> bean) {
                super.onSuccess(bean);
                modConfig = bean.data;
                if (bean.data != null) {
                    LightPlayCache.getInstance().setArchiveAndPersist(packageName, bean.data.getLightingPlayArchiveType(),
                            bean.data.isShareEnabled());
                }
                config.copyFrom(modConfig);
                config.modInfoVersion = versionCode;
                saveConfig(config, packageName);
                GameRedirectConfig.getInstance().saveGameList(config.redirectRule);
            }

            @Override
            public void onFinish(EntityResponseBean<VSOpenAppConfBean> bean) {
                super.onFinish(bean);
                view.onClear();
                view.showGameDetail();
                SpeedBeanStore.saveBean(packageName, versionCode, JsonParser.getInstance().toJson(VirtualConfigCache.getInstance().getConfig().toSpeedBean()));
            }
        });
    }

    public AppData getInstallData() {
        if (installData == null) {
            installData = UIApp.getInstance().getInstallAppData(packageName);
        }
        return installData;
    }

    @Override
    public void release() {
        super.release();
        ShowNotifier.getInstance().remove(this);
        ActionNotifier.getInstance().remove(this);
        AppLifecycleListenerRegistry.getInstance().remove(this);
    }

    public VSOpenAppConfBean getModConfigInfo() {
        return modConfig;
    }

    // Keeps the locally stored "ignore" flags when persisting the config
    public static void saveConfig(VSOpenAppConfBean bean, String packageName) {
        VSOpenAppConfBean configBean = VirtualAppConfigStore.getVirtualAppConfig(packageName);
        bean.back2ccNoticeIgnore = configBean.back2ccNoticeIgnore;
        bean.isUpdateIgnore = configBean.isUpdateIgnore;
        bean.speedAdjustNoticeIgnore = configBean.speedAdjustNoticeIgnore;
        VirtualAppConfigStore.saveVirtualAppConfig(packageName,
                JsonParser.getInstance().toJson(bean, VSOpenAppConfBean.class), bean.imei);
    }
}
