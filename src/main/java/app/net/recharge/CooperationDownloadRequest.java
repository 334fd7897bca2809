/*
 * Reports a game download with an app id, an offer id and a version id. PATH is a public constant,
 * and getPath returns it.
 */
package app.net.recharge;

import com.dalbera.android.bean.recharge.StatisticsEventBean;

import request.ObjectRequest;

/**
 * 游戏下载统计上报
 */
public class CooperationDownloadRequest extends ObjectRequest<StatisticsEventBean> {

    public static final String PATH = "download/cooperation";

    //小包appId
    public void setAppId(String appId) {
        params.appId = appId;
    }

    //包id
    public void setOfferId(String offerId) {
        params.offerId = offerId;
    }

    //下载的版本号
    public void setVersionId(int versionId) {
        // The int version id is sent as its decimal string, so 12 becomes "12".
        params.versionId = String.valueOf(versionId);
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
