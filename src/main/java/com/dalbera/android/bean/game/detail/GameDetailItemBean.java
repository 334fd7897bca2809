package com.dalbera.android.bean.game.detail;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.GamePictureBean;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.game.GameCategoryNewItemBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.GameTagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the game detail info list; the view type says which, and each section fills only
 * the fields it shows.
 */
public class GameDetailItemBean extends BaseBean {

    public String title;

    public String majorEditorRecommend;

    public String editorRecommend;

    public List<GamePictureBean> pictures;

    public List<GameTagInfo> gameTagList;

    public CharSequence description;

    public int gameId;

    public String versionName;

    public long createTime;

    public String updateLog;

    public boolean isOwner;

    public long fileSize;

    public GameCategoryNewItemBean category;

    public boolean network;

    public String googlePlayUrl;

    public int publisherId;

    public String publisherName;

    public int adult;

    public boolean isApp;

    public String adapterInfo;

    public AdBean magicTranslate;

    public List<GameInfoAndTagBean> recommendList;

    /**
     * The recommended games of a similar or developer section.
     */
    public List<GameInfoAndTagBean> getGameItemList() {
        if (recommendList == null) {
            recommendList = new ArrayList<>();
        }
        return recommendList;
    }
}
