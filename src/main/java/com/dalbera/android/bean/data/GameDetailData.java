/*
 * Bundles the responses for a game detail page: the detail, recommended and company game lists,
 * and a Boolean collect result. Each sits in its own EntityResponseBean.
 */
package com.dalbera.android.bean.data;

import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.lib.bean.BaseDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.List;

public class GameDetailData extends BaseDataBean {
    public EntityResponseBean<GameDetailBean> mGameDetailResponseBean;
    public EntityResponseBean<List<GameInfoAndTagBean>> mRecommendResponseBean;
    public EntityResponseBean<List<GameInfoAndTagBean>> mCompanyResponse;
    public EntityResponseBean<Boolean> mCollectResponseBean;
}
