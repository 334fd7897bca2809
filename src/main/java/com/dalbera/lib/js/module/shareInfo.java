/*
 * Forwards the page's share data to the hosting fragment's onShareInfo as the raw string, without
 * parsing it, and returns null.
 */
package com.dalbera.lib.js.module;

import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;

/**
 * 分享内容
 */
public class shareInfo extends BaseModule {

    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.shareInfo;
    }

    @Override
    public String invoke(String data, boolean isFunction, boolean isCurrentUrl) {
        mWebViewBaseFragment.onShareInfo(data);
        return null;
    }
}
