/*
 * Holds the number of ratings at each star level, star1 to star5, read by fastjson; each count
 * stays 0 when its key is missing.
 */
package com.dalbera.android.bean.game.comment;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

public class CommentStarBean extends BaseBean {

    @JSONField(name = "star1")
    public int star1 = 0;

    @JSONField(name = "star2")
    public int star2 = 0;

    @JSONField(name = "star3")
    public int star3 = 0;

    @JSONField(name = "star4")
    public int star4 = 0;

    @JSONField(name = "star5")
    public int star5 = 0;
}
