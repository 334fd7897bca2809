/*
 * Cache bean with a boxed isFirst flag that starts true and persists under the key isFirst.
 */
package com.dalbera.android.cache;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.cache.BaseCacheBean;

public class MainFirstBean extends BaseCacheBean {

    @JSONField(name = "isFirst")
    public Boolean isFirst = true;
}
