package com.dalbera.lib.bean;

import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Base of the beans the API and the lists carry; viewType picks the holder a bean is shown with, and
 * a list row that shows an ad holds the ad's view.
 */
public class BaseBean implements Serializable {

    public int viewType;

    @JSONField(serialize = false, deserialize = false)
    public transient View mNativeOrMrecView;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The key a list keeps this bean's holder under; null when the bean's holder isn't tracked.
     */
    public String getHolderMapKey() {
        return null;
    }
}
