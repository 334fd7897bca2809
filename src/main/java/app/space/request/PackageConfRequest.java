/*
 * Requests the open-app configuration for one package from space/getPackageConfByPackageName. When
 * the raw reply arrives, it is parsed and cached through AppConfigDao before normal handling.
 */
package app.space.request;

import com.dalbera.plugin.virtual_space.ui.bean.open.VSOpenAppConfBean;

import request.ObjectRequest;
import app.network.JsonParser;
import app.rentera.AppConfigDao;
import app.util.GameLog;

public class PackageConfRequest extends ObjectRequest<VSOpenAppConfBean> {
    private static final String TAG = PackageConfRequest.class.getSimpleName();

    public PackageConfRequest() {
    }


    /**
     * The cache row is keyed by params.packageName and the inherited sign value, so setPackageName
     * must be called before the reply arrives.
     */
    @Override
    public void onRawResponse(String data) {
        GameLog.infoAll(TAG, "writeCacheInfo", data);
        VSOpenAppConfBean vsOpenAppConfBean = JsonParser.getInstance().fromJson(data, VSOpenAppConfBean.class);
        // When parsing yields null, an empty string is stored; otherwise the bean is serialized
        // again, so only fields known to VSOpenAppConfBean are kept.
        AppConfigDao.insertAppConfig(
                params.packageName,
                sign,
                vsOpenAppConfBean == null ? "" : JsonParser.getInstance().toJson(vsOpenAppConfBean));

    }

    public void setPackageName(String packageName) {
        params.packageName = packageName;
    }

    public void setSign(String sign) {
        params.sign = sign;
    }

    public void setVersionCode(String versionCode) {
        params.versionCode = versionCode;
    }

    @Override
    public String getPath() {
        return "space/getPackageConfByPackageName";
    }
}
