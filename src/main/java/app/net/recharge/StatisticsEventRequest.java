/*
 * Reports a statistics event, named by an event code string, together with a package name. getPath
 * returns the public PATH constant.
 */
package app.net.recharge;

import com.dalbera.android.bean.recharge.StatisticsEventBean;

import request.ObjectRequest;

/**
 * 统计事件请求
 */
public class StatisticsEventRequest extends ObjectRequest<StatisticsEventBean> {

    public static final String PATH = "www/sdk_event/reported";

    //充值点击
    public static final String EVENT_PAYMENT_CLICK = "payment_click";
    //首页横幅点击
    public static final String EVENT_HOME_BANNER_CLICK = "home_banner_click";
    //详情页面下载点击
    public static final String EVENT_GAME_DETAIL_DOWNLOAD_CLICK = "game_detail_download_click";

    public void setEventCode(String eventCode) {
        // Any string is accepted here; the three constants above are the only codes this class
        // defines.
        params.eventCode = eventCode;
    }

    public void setRealPackageName(String packageName) {
        // The argument goes into params.realPackageName, not into a field named packageName.
        params.realPackageName = packageName;
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
