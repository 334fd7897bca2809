/*
 * Lets the page close its own screen by finishing the hosting Activity on the main thread.
 */
package com.dalbera.lib.js.module;

import android.app.Activity;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;

public class closeWindow extends BaseModule {

    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.closeWindow;
    }

    @Override
    public String invoke(String data, boolean isFunction, boolean isCurrentUrl) {
        try {
            LibApplication.instance.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // When the context is not an Activity nothing happens; the surrounding try
                    // covers only posting the runnable, not its body.
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
