/*
 * JSON-mapped list of payment channels, read from the "country" key, each with a platform id, a
 * pay type and an icon string.
 */
package app.pay.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PayChannelList
{
    @JSONField(name = "country")
    public List<PayChannel> country;

    public static class PayChannel
    {
        @JSONField(name = "platformId")
        public String platformId;

        @JSONField(name = "payType")
        public String payType;

        @JSONField(name = "icon")
        public String icon;
    }
}
