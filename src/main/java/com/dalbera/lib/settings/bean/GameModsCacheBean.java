/*
 * Cached list of mod types, read from the JSON key mods_type_list.
 */
package com.dalbera.lib.settings.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.cache.BaseCacheBean;

import java.util.List;

public class GameModsCacheBean extends BaseCacheBean {

    @JSONField(name = "mods_type_list")
    public List<ModItemTypeBean> modsTypeList;

}
