/*
 * JSON-mapped purchase setup: a MiniProgramInfo config, the product list under goodList, notice
 * and message strings, and a subscription flag that stays false when the key is absent.
 */
package app.pay.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PurchaseConfig
{
    @JSONField(name = "config")
    public MiniProgramInfo config;

    @JSONField(name = "goodList")
    public List<ProductInfo> goodList;

    @JSONField(name = "notice")
    public String notice;

    @JSONField(name = "subscriptionFlag")
    public boolean subscriptionFlag;

    @JSONField(name = "disabledMsg")
    public String disabledMsg;

    @JSONField(name = "spaceToolMemberMsg")
    public String spaceToolMemberMsg;
}
