/*
 * An id and text pair; VirtualSpaceConfig loads a list of these from JSON.
 */
package app.virtual.config2;

import com.alibaba.fastjson.annotation.JSONField;

public class ScoreTag {

    @JSONField(name = "id")
    public int id;
    @JSONField(name = "content")
    public String content;

    public ScoreTag() {
    }

    /**
     * Takes content before id, the reverse of the field order.
     */
    public ScoreTag(String content, int id) {
        this.id = id;
        this.content = content;
    }
}
