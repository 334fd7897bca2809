/*
 * One entry of the video ordering list: its position number, type and id.
 */
package ad.config.sort;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoSortItem {

    @JSONField(name= "sort")
    public int sort;

    @JSONField(name= "type")
    public String type;

    @JSONField(name= "id")
    public String id;

    public String getType() {
        return type;
    }

}
