/*
 * Builds JSON request strings: each static factory fills a fresh PayRequest with a type constant
 * and the fields that type needs, then serialises it through JsonParser. Only pay requests set
 * result, only consume-list requests replace resultList, and query requests carry nothing but
 * their type.
 */
package app.pay.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.plugin.lib.pay.bean.PayResultBean;

import app.network.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class PayRequest
{
    public static final String TYPE_CONSUME_LIST = "consume_list";
    public static final String TYPE_CONSUME = "consume";
    public static final String TYPE_QUERY_PURCHASES = "queryPurchasesAsync";
    public static final String TYPE_PAY = "pay";

    @JSONField(name = "type")
    public String type = "";

    @JSONField(name = "result")
    public PayResultBean result;

    /**
     * Starts as an empty list rather than null, so pay and query requests still carry an empty
     * resultList.
     */
    @JSONField(name = "resultList")
    public List<PayResultBean> resultList = new ArrayList<>();

    public static String createPayRequest(String productId, String orderNo)
    {
        PayRequest payRequest = new PayRequest();
        payRequest.type = PayRequest.TYPE_PAY;
        payRequest.result = new PayResultBean();
        payRequest.result.productId = productId;
        payRequest.result.orderNo = orderNo;
        return JsonParser.getInstance().toJson(payRequest, String.class);
    }

    public static String createConsumeRequest(List<PayResultBean> results)
    {
        PayRequest payRequest = new PayRequest();
        payRequest.type = PayRequest.TYPE_CONSUME_LIST;
        // Replaces the empty default with the caller's list itself; a null argument leaves
        // resultList null.
        payRequest.resultList = results;
        return JsonParser.getInstance().toJson(payRequest, String.class);
    }

    public static String createQueryRequest()
    {
        PayRequest payRequest = new PayRequest();
        payRequest.type = PayRequest.TYPE_QUERY_PURCHASES;
        return JsonParser.getInstance().toJson(payRequest, String.class);
    }
}
