/*
 * Country list entry parsed from JSON name and code. It also holds a selection flag and a holder
 * reference, both left out of serialisation; its country code serves as the holder map key.
 */
package com.dalbera.plugin.user.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

import app.recycler.list.BaseNewHolder;

public class CountryItemBean extends BaseBean {
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "code")
    public String id;
    @JSONField(serialize = false)
    public boolean isSelect;
    @JSONField(serialize = false)
    public BaseNewHolder mBaseNewHolder;

    @Override
    public String getHolderMapKey() {
        return id;
    }
}
