/*
 * Extends the shared game info with detail page extras: a tab config, pictures, a share URL, a
 * linked item and an AdBean. tabs and pictures start non-null. getTabs restores tabs if JSON has
 * set it to null.
 */
package com.dalbera.android.bean.game;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import java.util.ArrayList;
import java.util.List;

public class GameDetailBean extends GameInfoAndTagBean {

    @JSONField(name = "tab")
    public GameDetailTabBean tabs = new GameDetailTabBean();

    /**
     * Replaces a null tabs with a default GameDetailTabBean and stores it, so callers of this
     * getter never get null.
     */
    public GameDetailTabBean getTabs() {
        if (tabs == null) tabs = new GameDetailTabBean();
        return tabs;
    }

    @JSONField(name = "pictures")
    public List<GamePictureBean> pictures = new ArrayList<>();

    @JSONField(name = "shareUrl")
    public String shareUrl;
    @JSONField(name = "torsanorInfo")
    public TorsanorGameItem torsanorInfo;
    @JSONField(name = "magicTranslate")
    public AdBean magicTranslate;
}
