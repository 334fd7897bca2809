package app.config9;

import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.BundleCompat;

import com.dalbera.plugin.virtual_space.bean.VirtualFloatingModCrackBean;
import com.dalbera.plugin.virtual_space.mod.bean.AppModInfoBean;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.callback4.PlaybackCallback;
import app.download.task.AppData;
import app.floating.crack.bean.CrackState;
import app.floating.crack.manager.CrackCache;
import forum.event.DownloadCompleteEvent;
import app.host.util.StoragePathUtils;
import app.host.util.ToastUtils;
import app.openmod.ipc.OpenCheckListener;
import app.rentera.ModInfoDao;
import app.ui.helper.DownloadHelper;
import app.ui.page.BasePresenter;
import app.util.FileHashUtil;
import callback.TextCallback;
import ui.game.GamePresenter;

import java.io.File;
import java.util.HashMap;

public class ModCheckPresenter extends BasePresenter<GamePresenter> implements OpenCheckListener {

    private static final String TAG = ModCheckPresenter.class.getSimpleName();

    public String packageName;

    public OpenCheckListener remoteCallback;

    public AppModInfoBean modInfo;

    public boolean useLocalCache = true;

    public boolean isExt = false;

    private void applyCachedMod() {
        CrackState state = CrackCache.getInstance().getState(packageName);
        if (state == null) {
            onFinished();
            return;
        }
        File configFile = StoragePathUtils.getConfZipFile(modInfo.packageName, modInfo.versionCode, modInfo.md5);
        state.path = configFile.getAbsolutePath();
        state.checked = true;
        setEnabled(true);
    }

    private void loadMod() {
        if (modInfo == null || TextUtils.isEmpty(modInfo.crackConfUrl)) {
            finish();
            return;
        }
        CrackState state = CrackCache.getInstance().getState(packageName);
        String content = ModInfoDao.getContentByUrl(packageName, modInfo.crackConfUrl);
        try {
            if (!TextUtils.isEmpty(content)) {
                saveModConfig(content, true);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (state == null || !modInfo.crackConfUrl.equals(state.name) || state.crackBeans.isEmpty()) {
            DownloadHelper.fetchString(modInfo.crackConfUrl, new TextCallback() {
                @Override
                public void onText(String news) throws Exception {
                    saveModConfig(news, false);
                }

                @Override
                public void onFailed() {
                    onFinished();
                }
            });
        } else {
            chooseModSource();
        }
    }

    @Override
    public void onFinished() {
        if (remoteCallback != null) {
            try {
                remoteCallback.onFinished();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ToastUtils.getInstance().showLongToastDelayed(R.string.toast_vs_mod_config_down_fail);
        finish();
    }

    // Parses "key|value|...|check|text" lines into crack entries and stores them
    private void saveModConfig(String content, boolean fromCache) {
        CrackState state = CrackCache.getInstance().getState(packageName);
        if (state == null) {
            state = new CrackState();
        }
        state.name = modInfo.crackConfUrl;
        state.active = isExt;
        state.crackBeans.clear();
        content = content.replaceAll("\r\n", "\n");
        String[] lines = content.split("\n");
        for (String line : lines) {
            String[] subs = line.split("\\|");
            if (subs.length >= 5) {
                VirtualFloatingModCrackBean bean = new VirtualFloatingModCrackBean();
                bean.key = subs[0];
                bean.value = subs[1];
                bean.type = !"check".equalsIgnoreCase(subs[3]) ? 1 : 0;
                bean.englishText = subs[4];
                state.crackBeans.add(bean);
            }
        }
        if (fromCache && state.crackBeans.isEmpty()) {
            try {
                throw new Exception("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HashMap<String, Object> maps = new HashMap<>();
        AppData appData = UIApp.getInstance().getInstallAppData(packageName);
        maps.put("versionCode", appData.versionCode);
        maps.put("md5", modInfo.md5);
        maps.put("time", System.currentTimeMillis() / 1000);
        ModInfoDao.insertModWithExt(packageName, state.name, content, maps);
        CrackCache.getInstance().putRecord(packageName, state);
        chooseModSource();
    }

    private void downloadMod() {
        File configFile = StoragePathUtils.getConfZipFile(modInfo.packageName, modInfo.versionCode, modInfo.md5);
        DownloadHelper.c(modInfo.soUrl, configFile, new PlaybackCallback() {
            @Override
            public void onFailed() {
                onFinished();
            }

            @Override
            public void onUpdate(long progress, long total, boolean finish) {
                if (finish) {
                    new DownloadCompleteEvent().setSoId(modInfo.appId).post();
                    applyCachedMod();
                }
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });
    }

    private void chooseModSource() {
        if (useLocalCache) {
            downloadMod();
        } else {
            applyCachedMod();
        }
    }

    @Override
    public void initData() {
        if (modInfo != null) {
            File configFile = StoragePathUtils.getConfZipFile(modInfo.packageName, modInfo.versionCode, modInfo.md5);
            if (configFile.exists()) {
                String md5 = FileHashUtil.getFileMd5(configFile);
                if (!TextUtils.isEmpty(md5) && md5.equals(modInfo.md5)) {
                    useLocalCache = false;
                }
            }
            String mod_name = activity.getString(R.string.dlg_vs_mod_loading);
            if (!checkModName(mod_name)) {
                showLoading(mod_name);
            }
            loadMod();
        }
    }

    @Override
    public void restoreState(Bundle args) {
        super.restoreState(args);
        packageName = args.getString("package_name");
        modInfo = args.getParcelable("data");
        isExt = args.getBoolean("is_ext");
        if (modInfo == null || TextUtils.isEmpty(modInfo.crackConfUrl)) {
            finish();
        } else {
            IBinder binder = BundleCompat.getBinder(args, "binder");
            if (binder == null) {
                finish();
                return;
            }
            remoteCallback = OpenCheckListener.Stub.asInterface(binder);
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean checkModName(String mod_name) {
        if (remoteCallback != null) {
            try {
                return remoteCallback.checkModName(mod_name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void setEnabled(boolean isSuccess) {
        if (remoteCallback != null) {
            try {
                remoteCallback.setEnabled(isSuccess);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
