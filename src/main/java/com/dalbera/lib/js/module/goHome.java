/*
 * Sends the user home by reusing the ad-navigation path: it builds an AdBean whose only set field
 * is the type and passes it to AdBean.checkAndGoto on the main thread.
 */
package com.dalbera.lib.js.module;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.ad.AdType;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;

public class goHome extends BaseModule {

    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.go_home;
    }

    @Override
    public String invoke(String data, boolean isFunction, boolean isCurrentUrl) {
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdBean adBean = new AdBean();
                    // name() gives the enum constant's identifier, here go_home; the page's data
                    // argument is never read.
                    adBean.type = AdType.go_home.name();
                    AdBean.checkAndGoto(mContext, adBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }
}
