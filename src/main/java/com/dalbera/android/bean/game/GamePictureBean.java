/*
 * Describes one picture by src, height and width, with an empty src and zero size when JSON omits
 * them.
 */
package com.dalbera.android.bean.game;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

public class GamePictureBean extends BaseBean {
    @JSONField(name = "src")
    public String src = "";

    @JSONField(name = "height")
    public int height = 0;
    @JSONField(name = "width")
    public int width = 0;
}
