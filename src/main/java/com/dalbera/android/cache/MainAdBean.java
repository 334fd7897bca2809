/*
 * Cache bean holding a set of strings under the JSON key cache; the HashSet keeps each string
 * once.
 */
package com.dalbera.android.cache;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.cache.BaseCacheBean;

import java.util.HashSet;

public class MainAdBean extends BaseCacheBean {

    @JSONField(name = "cache")
    public HashSet<String> mStrings;
}
