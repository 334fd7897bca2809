/*
 * One redirect entry mapping src to dest, carrying mode and redirectType codes for the code that
 * applies it.
 */
package app.virtual.config2;

import com.alibaba.fastjson.annotation.JSONField;

public class RedirectRule {
    @JSONField(name = "mode")
    public int mode;
    @JSONField(name = "src")
    public String src;
    @JSONField(name = "redirectType")
    public int redirectType;
    @JSONField(name = "dest")
    public String dest;
}
