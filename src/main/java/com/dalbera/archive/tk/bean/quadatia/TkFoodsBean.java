/*
 * A goods record that also carries a nested list of goods, null when absent.
 */
package com.dalbera.archive.tk.bean.quadatia;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TkFoodsBean extends TkGoodsBean {

    @JSONField(name = "list")
    public List<TkGoodsBean> list;

}
