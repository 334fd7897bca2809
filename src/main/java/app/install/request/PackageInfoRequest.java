/*
 * Fetches the support config for one package and version, and mirrors the answer into the local
 * config store: a config is saved, and a null result deletes the stored entry. getInstalledInfo
 * reads only from that store and makes no network call.
 */
package app.install.request;

import android.content.Context;

import app.vhost.config.VirtualSupportConfig;
import app.virtual.config.PackageConfigDao;

import request.ObjectRequest;

/**
 * 按包名请求应用配置，并缓存到本地
 */
public class PackageInfoRequest extends ObjectRequest<VirtualSupportConfig> {

    private String packageName;

    public PackageInfoRequest(String packageName, int type, int versionCode) {
        this.packageName = packageName;
        this.params.packageName = packageName;
        // The version code is sent as its decimal string, so 12 becomes "12".
        this.params.versionCode = versionCode + "";
    }

    public static void startRequest(String packageName, int type, int versionCode) {
        new PackageInfoRequest(packageName, type, versionCode).execute();
    }

    public static VirtualSupportConfig getInstalledInfo(Context context, String packageName) {
        return PackageConfigDao.loadConfig(context, packageName);
    }

    @Override
    public void onData(VirtualSupportConfig virtualSupportConfig) {
        // The base class handles the data first, and only then is the local cache updated or
        // cleared.
        super.onData(virtualSupportConfig);
        if(virtualSupportConfig==null){
            // 删除配置本地缓存
            PackageConfigDao.deleteByPackage(packageName);
            return;
        }
        PackageConfigDao.saveConfig(packageName, virtualSupportConfig);
    }

    @Override
    public String getPath() {
        return "v3.notSupportLightingPlayPackageName.tipsByPackageName";
    }
}
