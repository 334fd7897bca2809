/*
 * Holds one picture's URL, read from the JSON key imageUrl.
 */
package game.module.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GameModulePic {

    @JSONField(name = "imageUrl")
    public String imageUrl;
}
