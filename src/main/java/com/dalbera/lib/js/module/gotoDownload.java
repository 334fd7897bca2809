/*
 * Starts a game download the page asks for: the JSON data is parsed as GameInfoAndTagBean and
 * passed with the context to startGameDownload.
 */
package com.dalbera.lib.js.module;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;

import app.network.JsonParser;

public class gotoDownload extends BaseModule {
    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.gotoDownload;
    }

    @Override
    public String invoke(String data, boolean isFunction, boolean isCurrentUrl) {
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Both steps run later on the main thread, so invoke returns null before the
                // download starts, and a parse failure only prints a stack trace.
                try {
                    GameInfoAndTagBean gameInfo = JsonParser.getInstance().fromJson(data, GameInfoAndTagBean.class);
                    LibApplication.instance.startGameDownload(mContext, gameInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }
}
