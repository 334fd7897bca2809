/*
 * Holds one feedback option that fastjson maps from JSON, with each field bound to the key named
 * in its annotation; the constants below are the codes the type field carries.
 */
package com.dalbera.plugin.lib.pay.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

/**
 * 意见建议提交的选项
 */
public class FeedbackOptionsBean extends BaseBean {

    /**
     * Compare these against type; any other value from the server has no matching constant.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_PAYMENT = 2;
    public static final int TYPE_OTHER = 3;


    /**
     * id
     */
    @JSONField(name = "id")
    public int id;

    /**
     * 名字
     */
    @JSONField(name = "name")
    public String name;

    /**
     * 排序
     */
    @JSONField(name = "ordering")
    public String ordering;

    /**
     * 类型，1 基础，2 付费相关，3 其他
     */
    @JSONField(name = "type")
    public int type;

    /**
     * 创建时间
     */
    @JSONField(name = "createTime")
    public long createTime;

    /**
     * 更新时间
     */
    @JSONField(name = "updateTime")
    public long updateTime;


}
