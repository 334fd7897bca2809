/*
 * Passes the page's payment result, parsed into PayResultJsBean, to the hosting fragment's
 * onPayResult.
 */
package com.dalbera.lib.js.module;

import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;
import com.dalbera.lib.js.bean.PayResultJsBean;

import app.network.JsonParser;

/**
 * 处理支付结果回调
 */
public class payResult extends BaseModule {
    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.payResult;
    }

    @Override
    public String invoke(String data, boolean isFunction, boolean isCurrentUrl) {
        // Unlike the other modules this runs on the calling thread with no try, so any parse or
        // callback exception leaves invoke.
        PayResultJsBean resultBean = JsonParser.getInstance().fromJson(data, PayResultJsBean.class);
        mWebViewBaseFragment.onPayResult(resultBean);
        return null;
    }
}
