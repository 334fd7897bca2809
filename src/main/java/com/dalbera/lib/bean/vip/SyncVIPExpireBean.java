/*
 * Carries one long, subscriptionExpire, read from JSON under the same key.
 */
package com.dalbera.lib.bean.vip;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

/*VIP同步*/
public class SyncVIPExpireBean extends BaseBean {
	
	@JSONField(name = "subscriptionExpire")
	public long subscriptionExpire;

}
