/*
 * JSON-mapped price details: a currency symbol, a currency code and a unit price kept as a string.
 */
package app.pay.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CurrencyInfo
{
    @JSONField(name = "currencySymbol")
    public String currencySymbol;

    @JSONField(name = "unitPrice")
    public String unitPrice;

    @JSONField(name = "currencyCode")
    public String currencyCode;
}
