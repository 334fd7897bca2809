package com.dalbera.lib.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a paged list reply: the items with the page numbers and the total count.
 */
public class ArrayDataBean<T> extends BaseBean {

    @JSONField(name = "list")
    public List<T> list = new ArrayList<>();

    @JSONField(name = "currentPage")
    public int currentPage;

    @JSONField(name = "totalPage")
    public int totalPage;

    @JSONField(name = "totalCount")
    public int totalCount;
}
