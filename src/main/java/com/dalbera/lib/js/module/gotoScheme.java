/*
 * Opens an in-app link described by the page, parsing the whole JSON data as an AdBean so its keys
 * choose the target.
 */
package com.dalbera.lib.js.module;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;

import app.network.JsonParser;

/**
 * 跳转到应用内链接
 */
public class gotoScheme extends BaseModule {

    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.gotoScheme;
    }

    @Override
    public String invoke(String data, boolean isFunction, boolean isCurrentUrl) {
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Runs later on the main thread, after invoke has already returned null; bad JSON
                // prints a stack trace instead of navigating.
                try {
                    AdBean adBean = JsonParser.getInstance().fromJson(data, AdBean.class);
                    AdBean.checkAndGoto(mContext, adBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }
}
