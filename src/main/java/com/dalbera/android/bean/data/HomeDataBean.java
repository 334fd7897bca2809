/*
 * Bundles the home page responses, each kept in its own EntityResponseBean. It holds donate
 * rankings, a paged game list and three AdBean lists.
 */
package com.dalbera.android.bean.data;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.donate.OrderDonateBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.BaseDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import java.util.List;

/**
 * 首页
 */
public class HomeDataBean extends BaseDataBean {

    public EntityResponseBean<List<OrderDonateBean>> orderPropagandaList;

    public EntityResponseBean<ArrayDataBean<GameDiscoverItemBean>> gameInfoList;

    public EntityResponseBean<List<AdBean>> adList;

    /**
     * adList and adIndex share one element type but are kept as separate responses.
     */
    public EntityResponseBean<List<AdBean>> adIndex;

    public EntityResponseBean<List<AdBean>> btnList;
}
