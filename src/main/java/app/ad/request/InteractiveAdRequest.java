/*
 * Requests one interactive AdBean from the fixed path held in the public PATH constant.
 */
package app.ad.request;

import com.dalbera.android.bean.ad.AdBean;

import request.ObjectRequest;

/**
 * 互动广告
 */
public class InteractiveAdRequest extends ObjectRequest<AdBean> {
    public static final String PATH = "interactive_ad/get";


    @Override
    public String getPath() {
        return PATH;
    }
}
