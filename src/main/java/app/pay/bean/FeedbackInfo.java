/*
 * JSON-mapped feedback entry pairing free-text content with an integer id.
 */
package app.pay.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class FeedbackInfo
{
    @JSONField(name = "content")
    public String content;

    @JSONField(name = "id")
    public int id;
}
