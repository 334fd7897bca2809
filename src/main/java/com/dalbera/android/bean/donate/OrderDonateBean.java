/*
 * Extends AdBean to carry either one donor's ranking row or, when built by newInstance, a whole
 * ranking block tagged as a pay_ranking ad. Fields marked serialize = false hold client-side state
 * and are left out of JSON output. praiseAddOne changes the count locally, and getPraiseCount caps
 * the displayed text.
 */
package com.dalbera.android.bean.donate;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.ad.AdType;

import java.util.ArrayList;
import java.util.List;

public class OrderDonateBean extends AdBean {

    @JSONField(name = "userId")
    public int userId;
    @JSONField(name = "sortIndex")
    public int sortIndex;
    @JSONField(name = "nickName")
    public String nickName;
    @JSONField(name = "headerImage")
    public String headerImage;

    @JSONField(name = "amount")
    public float amount;
    @JSONField(name = "giveCount")
    public int giveCount;
    @JSONField(name = "giveFlag")
    public boolean giveFlag;

    @JSONField(serialize = false)
    public int homeDonateRankingType;

    public static final int TYPE_MONTH = 0;
    public static final int TYPE_ALL = 1;

    @JSONField(serialize = false)
    public List<OrderDonateBean> homeDonateRankingList = new ArrayList<>();

    @JSONField(serialize = false)
    public boolean isPraiseAddOne;

    /**
     * type sets both index and homeDonateRankingType and is expected to be TYPE_MONTH or TYPE_ALL.
     * The list is copied into the bean's own ArrayList, so later changes to the caller's list do
     * not show here. A null list throws from addAll.
     */
    public static OrderDonateBean newInstance(int type, List<OrderDonateBean> list) {
        OrderDonateBean bean = new OrderDonateBean();
        bean.type = AdType.pay_ranking.name();
        bean.index = type;
        bean.homeDonateRankingType = type;
        bean.homeDonateRankingList.addAll(list);
        return bean;
    }

    /**
     * A count of 10000 shows as "9999+", while 9999 shows as "9999".
     */
    public String getPraiseCount() {
        if (giveCount > 9999) return "9999+";
        return String.valueOf(giveCount);
    }

    /**
     * Each call adds one, and isPraiseAddOne stays true once set.
     */
    public void praiseAddOne() {
        giveCount++;
        isPraiseAddOne = true;
    }
}
