/*
 * Lets the page trigger the invite-code share through LibApplication, and returns null at once.
 */
package com.dalbera.lib.js.module;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;

public class copyAndInvite extends BaseModule {

    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.copyAndInvite;
    }

    @Override
    public String invoke(String data, boolean isFunction, boolean isCurrentUrl) {
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // shareInviteCode is reached only after two posts, runOnMainThread and then
                // runOnMainThread2 from inside it; both must run before the share call.
                LibApplication.instance.runOnMainThread2(new Runnable() {
                    @Override
                    public void run() {
                        LibApplication.instance.shareInviteCode(mContext);
                    }
                });
            }
        });
        return null;
    }
}
