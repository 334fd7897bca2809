/*
 * Caches unread-message counts per message category and the ids of official messages for the
 * current user, read and written through fastjson under the JSON names in the annotations.
 */
package com.dalbera.lib.fcm.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.cache.BaseCacheBean;

import java.util.ArrayList;
import java.util.List;

public class MsgCacheBean extends BaseCacheBean {

    /*----------------------- 消息类型 ---------------------*/

    /**
     * 系统消息数量
     */
    @JSONField(name = "systemCount")
    public int systemMsgCount;

    /**
     * 回复消息数量
     */
    @JSONField(name = "commentReplyCount")
    public int commentReplyCount;

    /**
     * 收赞消息数量
     */
    @JSONField(name = "likeCount")
    public int praiseRecCount;

    /*----------------- 用户维度消息 -----------------*/

    /**
     * 官方消息id列表
     */
    @JSONField(name = "officialMessageIdList")
    public List<String> officialMessageIdList;

    /**
     * Never returns null: a missing list is replaced by a new empty one that is stored in the
     * field, so items added through the returned list stay in the bean.
     */
    public List<String> getOfficialMessageIdList() {
        if (officialMessageIdList == null) {
            officialMessageIdList = new ArrayList<>();
        }
        return officialMessageIdList;
    }
}
