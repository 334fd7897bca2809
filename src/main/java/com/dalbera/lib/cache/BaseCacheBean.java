package com.dalbera.lib.cache;

import com.dalbera.lib.bean.BaseBean;

/**
 * 用于缓存数据的基础类
 */
public class BaseCacheBean extends BaseBean {
}
