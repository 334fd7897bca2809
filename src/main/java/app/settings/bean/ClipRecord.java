/*
 * Plain record mapped by fastjson, with each field bound to the JSON key of the same name. topLeft
 * and bottomRight are kept as raw strings and both times as longs.
 */
package app.settings.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ClipRecord {
  @JSONField(
      name = "id"
  )
  public int id;
  @JSONField(
      name = "name"
  )
  public String name;
  @JSONField(
      name = "topLeft"
  )
  public String topLeft;
  @JSONField(
      name = "bottomRight"
  )
  public String bottomRight;
  @JSONField(
      name = "createTime"
  )
  public long createTime;
  @JSONField(
      name = "updateTime"
  )
  public long updateTime;
}
