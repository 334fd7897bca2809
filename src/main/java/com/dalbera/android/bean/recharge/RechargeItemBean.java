/*
 * Extends AdBean with an id, document text, game name, icon and link URL, each bound by fastjson
 * to the JSON key of the same name; toString prints only these five fields and leaves out all
 * inherited AdBean state.
 */
package com.dalbera.android.bean.recharge;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.ad.AdBean;

public class RechargeItemBean extends AdBean {

    @JSONField(name = "id")
    public long id;
    @JSONField(name = "document")
    public String document;
    @JSONField(name = "gameName")
    public String gameName;
    @JSONField(name = "icon")
    public String icon;
    @JSONField(name = "linkUrl")
    public String linkUrl;

    @Override
    public String toString() {
        return "RechargeItemBean{" +
                "id=" + id +
                ", document='" + document + '\'' +
                ", gameName='" + gameName + '\'' +
                ", icon='" + icon + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                '}';
    }
}
