/*
 * Sends click statistics to the server: each report method builds a request object, fills it from
 * the given bean and executes it immediately. Cooperation downloads use
 * CooperationDownloadRequest, and for one partner platform the app and offer ids are taken from
 * the download URL's query string. The other reports send a StatisticsEventRequest with an event
 * code and the item id in the package-name field.
 */
package app.support2;

import android.text.TextUtils;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.recharge.RechargeItemBean;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.bean.game.VersionInfo;

import app.net.recharge.CooperationDownloadRequest;
import app.net.recharge.StatisticsEventRequest;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class DownloadTracker {

    private static volatile DownloadTracker instance;

    private DownloadTracker() {
    }

    public static DownloadTracker getInstance() {
        if (instance == null) {
            synchronized (DownloadTracker.class) {
                instance = new DownloadTracker();
            }
        }
        return instance;
    }

    /**
     * Splits on '&' and then on '='. Pairs without exactly one '=' are dropped and values are not
     * URL-decoded, so "a=1&b&c=2=3" yields only {a=1}. A later duplicate key overwrites an earlier
     * one, and null or empty input gives an empty map.
     */
    private static Map<String, String> parseQuery(String query) {
        Map<String, String> queryMap = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            String[] pairs = query.split("&");
            for (String pair : pairs) {
                String[] keyValue = pair.split("=");
                if (keyValue.length == 2) {
                    queryMap.put(keyValue[0], keyValue[1]);
                }
            }
        }
        return queryMap;
    }

    public void reportCooperateClick(DownloadFileBean bean) {
        if (bean.isCooperateTypeNone()) return;
        if (TextUtils.isEmpty(bean.getResourceUrl())) return;
        CooperationDownloadRequest request = new CooperationDownloadRequest();
        request.setVersionId(bean.ext.versionId);
        if (bean.ext.cooperationPlatform == VersionInfo.PLATFORM_YEAHMOBI) {
            try {
                URL url = new URL(bean.getResourceUrl());
                String query = url.getQuery();
                Map<String, String> queryParams = parseQuery(query);
                // A key missing from the query puts null into the request.
                request.setAppId(queryParams.get("app_id"));
                request.setOfferId(queryParams.get("offer_id"));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        request.execute();
    }

    public void reportPaymentClick(long id) {
        StatisticsEventRequest request = new StatisticsEventRequest();
        request.setEventCode("payment_click");
        // The numeric id is sent as decimal text in the package-name field.
        request.setRealPackageName(String.valueOf(id));
        request.execute();
    }

    public void reportAdClick(AdBean adBean) {
        StatisticsEventRequest request = new StatisticsEventRequest();
        request.setEventCode("home_banner_click");
        request.setRealPackageName(String.valueOf(adBean.id));
        request.execute();
    }

    /**
     * 上报
     */
    public void reportRechargeClick(RechargeItemBean bean) {
        // Sends the same event code as reportPaymentClick, using the recharge item's id.
        StatisticsEventRequest request = new StatisticsEventRequest();
        request.setEventCode("payment_click");
        request.setRealPackageName(String.valueOf(bean.id));
        request.execute();
    }

}
