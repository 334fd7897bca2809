/*
 * JSON-mapped product: an id, a googleId, a name, a unit price and a save text as strings, plus a
 * nested CurrencyInfo under item.
 */
package app.pay.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ProductInfo
{
    @JSONField(name = "id")
    public String id;

    @JSONField(name = "googleId")
    public String googleId;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "unitPrice")
    public String unitPrice;

    @JSONField(name = "save")
    public String save;

    @JSONField(name = "item")
    public CurrencyInfo item;
}
