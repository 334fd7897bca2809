/*
 * Groups the discover page responses, each in its own EntityResponseBean. Game items come as an
 * ArrayDataBean page; adverts and buttons come as plain AdBean lists.
 */
package com.dalbera.android.bean.data;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.BaseDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import java.util.List;

/**
 * 发现页
 */
public class GameDiscoverDataBean extends BaseDataBean {

    public EntityResponseBean<ArrayDataBean<GameDiscoverItemBean>> gameInfoList;

    public EntityResponseBean<List<AdBean>> adList;

    public EntityResponseBean<List<AdBean>> btnList;
}
