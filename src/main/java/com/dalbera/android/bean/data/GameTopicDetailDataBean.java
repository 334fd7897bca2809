/*
 * Groups the topic detail responses: the compilation itself, a paged game list and a Boolean
 * follow state, each in its own EntityResponseBean.
 */
package com.dalbera.android.bean.data;

import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.BaseDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

public class GameTopicDetailDataBean extends BaseDataBean {
    public EntityResponseBean<CompilationsItem> compilationsItem;

    public EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> gameList;

    public EntityResponseBean<Boolean> isFollow;
}
