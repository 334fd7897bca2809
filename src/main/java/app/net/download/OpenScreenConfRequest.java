/*
 * Fetches a single InitScreenBean; no parameters are set here, only the path.
 */
package app.net.download;

import com.dalbera.android.bean.common.InitScreenBean;

import request.ObjectRequest;

/**
 * @description 开屏配置
 */
public class OpenScreenConfRequest extends ObjectRequest<InitScreenBean> {

    @Override
    public String getPath() {
        return "config/getOpenScreenConf";
    }

}
