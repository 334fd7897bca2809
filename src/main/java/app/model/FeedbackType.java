/*
 * Feedback category whose id and name fastjson maps from the JSON keys id and name.
 */
package app.model;

public class FeedbackType {

    @com.alibaba.fastjson.annotation.JSONField(name = "id")
    public  String  id;
    @com.alibaba.fastjson.annotation.JSONField(name = "name")
    public  String  name;
}
