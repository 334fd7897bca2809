/*
 * Holds one text from the JSON key content, read by fastjson.
 */
package com.dalbera.android.bean.game.comment;

import com.alibaba.fastjson.annotation.JSONField;

public class TranslateBean {

    @JSONField(name = "content")
    public String content;
}
