/*
 * Base data for anything that can be liked: an id and a like count from JSON. It also holds a
 * callback and the TextView showing the count, both of which are left out when serializing.
 */
package com.dalbera.lib.bean.comment;

import android.widget.TextView;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

import app.callback4.ValueCallback2;

public class PraiseBean extends BaseBean {

    /**
     * 评论 Id
     */
    @JSONField(name = "id")
    public int id = 0;

    /**
     * 评论 赞 数量
     */
    @JSONField(name = "praiseCount")
    public int praiseCount = 0;

    /**
     * 点赞 回调
     */
    @JSONField(serialize = false)
    public ValueCallback2 mListener;

    /**
     * 显示赞的控件
     */
    @JSONField(serialize = false)
    public TextView textView;


}
