/*
 * Gives the page the API base URL from ApiConfig.
 */
package com.dalbera.lib.js.module;

import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;

import app.network.ApiConfig;

public class getBaseUrl extends BaseModule {

    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.getBaseUrl;
    }

    @Override
    public String invoke(String data, boolean isFunction, boolean isCurrentUrl) {
        // Function calls get it back wrapped by packedData; other calls get it pushed through
        // evaluateJavascript and a null return.
        if (isFunction) {
            return packedData(ApiConfig.getApiBaseUrl());
        }
        evaluateJavascript(ApiConfig.getApiBaseUrl());
        return null;
    }
}
