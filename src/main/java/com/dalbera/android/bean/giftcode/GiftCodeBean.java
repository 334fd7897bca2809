/*
 * Holds a gift code offer for a game, read by fastjson, with counts, start and end times, and
 * nested related offers of the same type. Several fields take JSON keys that differ from their
 * names: virtualReceive fills fakeCount, receiveCount fills realCount, giftCount fills totalCount
 * and instructions fills howtouse.
 */
package com.dalbera.android.bean.giftcode;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

import java.util.List;

public class GiftCodeBean extends BaseBean {

    /**
     * Values for state: 1 is STATE_GET and 0 is STATE_NOT, which is also the default when the key
     * is absent.
     */
    public static final int STATE_GET = 1;
    public static final int STATE_NOT = 0;

    @JSONField(name = "cancelCount")
    public int cancelCount;

    @JSONField(name = "code")
    public String code;

    @JSONField(name = "description")
    public String desc;

    @JSONField(name = "endTime")
    public long endTime;

    @JSONField(name = "virtualReceive")
    public int fakeCount;

    @JSONField(name = "gameId")
    public String gameId;

    @JSONField(name = "gameName")
    public String gameName;

    @JSONField(name = "instructions")
    public String howtouse;

    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "id")
    public int id;
    @JSONField(name = "realPackageName")
    public String realPackageName;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "receiveCount")
    public int realCount;

    /**
     * Stays null when the key is absent; each entry is a full GiftCodeBean.
     */
    @JSONField(name = "relatedGiftList")
    public List<GiftCodeBean> relatedGiftList;

    @JSONField(name = "startTime")
    public long startTime;

    @JSONField(name = "state")
    public int state;

    @JSONField(name = "giftCount")
    public int totalCount;
}
