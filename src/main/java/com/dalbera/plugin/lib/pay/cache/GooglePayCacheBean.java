package com.dalbera.plugin.lib.pay.cache;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.cache.BaseCacheBean;
import com.dalbera.plugin.lib.pay.bean.PayResultBean;

import java.util.HashMap;

/**
 * 谷歌支付记录
 */

public class GooglePayCacheBean extends BaseCacheBean {

    /**
     * 缓存
     */
    @JSONField(name = "cache")
    public HashMap<String, PayResultBean> cacheMap;
}
